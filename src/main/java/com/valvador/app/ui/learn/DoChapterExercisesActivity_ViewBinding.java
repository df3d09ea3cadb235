/*
 * Binds DoChapterExercisesActivity's toolbar, question-type and count labels, exercise list and
 * four clickable text views, and undoes all of it in unbind. All four click handlers call the
 * single target.onClick(View) with the tapped view, so the activity must tell the answer-sheet,
 * collect, previous and next buttons apart by that view. Each clickable view is also kept in its
 * own field here so unbind can detach its listener after the activity's references are cleared.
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
import com.library.android.widget.Toolbar;

public class DoChapterExercisesActivity_ViewBinding implements Unbinder {
  private DoChapterExercisesActivity target;

  private View view7f0905bd;

  private View view7f090650;

  private View view7f090720;

  private View view7f0906e0;

  @UiThread
  public DoChapterExercisesActivity_ViewBinding(DoChapterExercisesActivity target) {
    // Searches the window's decor view, so it only works once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoChapterExercisesActivity_ViewBinding(final DoChapterExercisesActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field when the view is missing or has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvExerciseType = Utils.findRequiredViewAsType(source, R.id.tv_exercise_type, "field 'tvExerciseType'", TextView.class);
    target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    target.rvExercise = Utils.findRequiredViewAsType(source, R.id.rv_exercise, "field 'rvExercise'", RecyclerView.class);
    // The view is looked up once, then cast for the field and also given the click listener, so
    // the field and the handler share the same view.
    view = Utils.findRequiredView(source, R.id.tv_answer_sheet, "field 'tvAnswerSheet' and method 'onClick'");
    target.tvAnswerSheet = Utils.castView(view, R.id.tv_answer_sheet, "field 'tvAnswerSheet'", TextView.class);
    view7f0905bd = view;
    // Debouncing drops rapid repeat taps, so one quick double tap on the answer sheet runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, which is how the shared onClick tells the four buttons
        // apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exercise_collect, "field 'tvExerciseCollect' and method 'onClick'");
    target.tvExerciseCollect = Utils.castView(view, R.id.tv_exercise_collect, "field 'tvExerciseCollect'", TextView.class);
    view7f090650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_previous_question, "field 'tvPreviousQuestion' and method 'onClick'");
    target.tvPreviousQuestion = Utils.castView(view, R.id.tv_previous_question, "field 'tvPreviousQuestion'", TextView.class);
    view7f090720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_question, "field 'tvNextQuestion' and method 'onClick'");
    target.tvNextQuestion = Utils.castView(view, R.id.tv_next_question, "field 'tvNextQuestion'", TextView.class);
    view7f0906e0 = view;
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
    DoChapterExercisesActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops the activity from reaching views after unbinding.
    target.toolbar = null;
    target.tvExerciseType = null;
    target.tvExerciseNum = null;
    target.rvExercise = null;
    target.tvAnswerSheet = null;
    target.tvExerciseCollect = null;
    target.tvPreviousQuestion = null;
    target.tvNextQuestion = null;

    // Each stored view loses its listener, so none of them keeps the activity reachable.
    view7f0905bd.setOnClickListener(null);
    view7f0905bd = null;
    view7f090650.setOnClickListener(null);
    view7f090650 = null;
    view7f090720.setOnClickListener(null);
    view7f090720 = null;
    view7f0906e0.setOnClickListener(null);
    view7f0906e0 = null;
  }
}
