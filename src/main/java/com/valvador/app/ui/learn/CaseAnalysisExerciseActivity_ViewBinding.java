/*
 * Connects CaseAnalysisExerciseActivity to its layout. It looks up four required views by id and
 * stores them in the activity's fields, then wires four buttons so each click calls the activity's
 * onClick with the clicked view. Views are searched under the window's decor view unless another
 * root is passed in. unbind clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.valvador.app.ui.learn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.Toolbar;

public class CaseAnalysisExerciseActivity_ViewBinding implements Unbinder {
  private CaseAnalysisExerciseActivity target;

  /**
   * This view and the three below are kept only so unbind can detach their click listeners.
   */
  private View tvPreviousQuestionView;

  private View tvAnswerSheetView;

  private View tvSubmitExamView;

  private View tvNextQuestionView;

  @UiThread
  public CaseAnalysisExerciseActivity_ViewBinding(CaseAnalysisExerciseActivity target) {
    // Uses the whole window content as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseAnalysisExerciseActivity_ViewBinding(final CaseAnalysisExerciseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not of the given class. The
    // quoted text names the field in that failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", FixedTextView.class);
    target.tvCaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'", TextView.class);
    target.rvCaseAnswer = Utils.findRequiredViewAsType(source, R.id.rv_case_answer, "field 'rvCaseAnswer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_previous_question, "method 'onClick'");
    tvPreviousQuestionView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the activity's switch can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_sheet, "method 'onClick'");
    tvAnswerSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_exam, "method 'onClick'");
    tvSubmitExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_question, "method 'onClick'");
    tvNextQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseAnalysisExerciseActivity target = this.target;
    // The null target marks a binding that has already been cleared, so a second unbind fails at
    // once instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvExerciseNum = null;
    target.tvCaseTitle = null;
    target.rvCaseAnswer = null;

    // Removing the listener first stops a late click from reaching the activity once its fields
    // are null.
    tvPreviousQuestionView.setOnClickListener(null);
    tvPreviousQuestionView = null;
    tvAnswerSheetView.setOnClickListener(null);
    tvAnswerSheetView = null;
    tvSubmitExamView.setOnClickListener(null);
    tvSubmitExamView = null;
    tvNextQuestionView.setOnClickListener(null);
    tvNextQuestionView = null;
  }
}
