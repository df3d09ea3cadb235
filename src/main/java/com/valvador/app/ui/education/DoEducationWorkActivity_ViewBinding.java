/*
 * Binds a DoEducationWorkActivity's views into its fields and sends clicks from four views to its
 * onViewClicked(View). The constructor looks up each view under the given root, stores it in the
 * target, and keeps the clickable ones in view7f… fields. unbind() later clears those fields and
 * detaches the listeners, and it may run only once per binding.
 */
package com.valvador.app.ui.education;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class DoEducationWorkActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind(); unbind() sets it to null and uses that null to reject a second
   * call.
   */
  private DoEducationWorkActivity target;

  /**
   * Each view7f… field keeps one clickable view so unbind() can remove its listener; this one
   * holds the previous-question view.
   */
  private View view7f090720;

  private View view7f0906e0;

  private View view7f0907a0;

  private View view7f0905bd;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set,
   * or every required lookup fails.
   */
  public DoEducationWorkActivity_ViewBinding(DoEducationWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoEducationWorkActivity_ViewBinding(final DoEducationWorkActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired… call throws if the id is missing from the root, and the quoted text names
    // the field or method in that error.
    target.tvExerciseType = Utils.findRequiredViewAsType(source, R.id.tv_exercise_type, "field 'tvExerciseType'", TextView.class);
    target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    target.rvExercise = Utils.findRequiredViewAsType(source, R.id.rv_exercise, "field 'rvExercise'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_previous_question, "field 'tvPreviousQuestion' and method 'onViewClicked'");
    target.tvPreviousQuestion = Utils.castView(view, R.id.tv_previous_question, "field 'tvPreviousQuestion'", TextView.class);
    view7f090720 = view;
    // All four clickable views call the same onViewClicked(View), which must tell them apart by
    // the passed view. DebouncingOnClickListener also drops quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_question, "field 'tvNextQuestion' and method 'onViewClicked'");
    target.tvNextQuestion = Utils.castView(view, R.id.tv_next_question, "field 'tvNextQuestion'", TextView.class);
    view7f0906e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_exam, "field 'tvSubmitExam' and method 'onViewClicked'");
    target.tvSubmitExam = Utils.castView(view, R.id.tv_submit_exam, "field 'tvSubmitExam'", TextView.class);
    view7f0907a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The answer-sheet view only gets a listener; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_answer_sheet, "method 'onViewClicked'");
    view7f0905bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoEducationWorkActivity target = this.target;
    // A second unbind() fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExerciseType = null;
    target.tvExerciseNum = null;
    target.rvExercise = null;
    target.tvPreviousQuestion = null;
    target.tvNextQuestion = null;
    target.tvSubmitExam = null;

    // The listeners capture target, so removing them stops these views from keeping the activity
    // reachable.
    view7f090720.setOnClickListener(null);
    view7f090720 = null;
    view7f0906e0.setOnClickListener(null);
    view7f0906e0 = null;
    view7f0907a0.setOnClickListener(null);
    view7f0907a0 = null;
    view7f0905bd.setOnClickListener(null);
    view7f0905bd = null;
  }
}
