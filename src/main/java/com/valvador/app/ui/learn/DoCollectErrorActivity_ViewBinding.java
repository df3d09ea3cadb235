/*
 * Binds DoCollectErrorActivity's toolbar, labels, exercise list, status view and four clickable
 * views, with all four clicks going to target.onViewClicked(View). Three of the clickable views
 * are also stored as fields on the activity, while the answer-sheet view is only given a listener.
 * Every clickable view is kept in a field here so unbind can remove its listener after the
 * activity's fields are nulled.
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
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;

/**
 * Bindings for DoCollectErrorActivity; one instance serves a single activity until unbind is
 * called.
 */
public class DoCollectErrorActivity_ViewBinding implements Unbinder {
  private DoCollectErrorActivity target;

  private View view7f090720;

  private View view7f090650;

  private View view7f0906e0;

  private View view7f0905bd;

  @UiThread
  public DoCollectErrorActivity_ViewBinding(DoCollectErrorActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoCollectErrorActivity_ViewBinding(final DoCollectErrorActivity target, View source) {
    this.target = target;

    View view;
    // Lookups fail with a message naming the field when the view is absent or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvExerciseType = Utils.findRequiredViewAsType(source, R.id.tv_exercise_type, "field 'tvExerciseType'", TextView.class);
    target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    target.rvExercise = Utils.findRequiredViewAsType(source, R.id.rv_exercise, "field 'rvExercise'", RecyclerView.class);
    // One lookup gives both the field value and the view that gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_previous_question, "field 'tvPreviousQuestion' and method 'onViewClicked'");
    target.tvPreviousQuestion = Utils.castView(view, R.id.tv_previous_question, "field 'tvPreviousQuestion'", TextView.class);
    view7f090720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, since a single handler serves all four buttons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exercise_collect, "field 'tvExerciseCollect' and method 'onViewClicked'");
    target.tvExerciseCollect = Utils.castView(view, R.id.tv_exercise_collect, "field 'tvExerciseCollect'", TextView.class);
    view7f090650 = view;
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
    // The status view has no click handler, so it is only assigned.
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    // The answer-sheet view is not a field on the activity; only this class keeps it, for cleanup.
    view = Utils.findRequiredView(source, R.id.tv_answer_sheet, "method 'onViewClicked'");
    view7f0905bd = view;
    // Debouncing ignores quick repeat taps, so one double tap opens the answer sheet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoCollectErrorActivity target = this.target;
    // unbind can run only once, because target is cleared before any cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it holds no views after unbinding.
    target.toolbar = null;
    target.tvExerciseType = null;
    target.tvExerciseNum = null;
    target.rvExercise = null;
    target.tvPreviousQuestion = null;
    target.tvExerciseCollect = null;
    target.tvNextQuestion = null;
    target.multiStatusLayout = null;

    // Removing each listener breaks the link from these views back to the old activity.
    view7f090720.setOnClickListener(null);
    view7f090720 = null;
    view7f090650.setOnClickListener(null);
    view7f090650 = null;
    view7f0906e0.setOnClickListener(null);
    view7f0906e0 = null;
    view7f0905bd.setOnClickListener(null);
    view7f0905bd = null;
  }
}
