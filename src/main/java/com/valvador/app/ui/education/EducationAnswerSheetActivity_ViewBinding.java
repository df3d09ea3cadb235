/*
 * Binds an EducationAnswerSheetActivity's list, submit button and status layout into its fields.
 * It also sends submit taps to its no-argument onViewClicked(). unbind() clears these fields and
 * detaches the listener, and it may run only once.
 */
package com.valvador.app.ui.education;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;

public class EducationAnswerSheetActivity_ViewBinding implements Unbinder {
  private EducationAnswerSheetActivity target;

  /**
   * Holds the submit view so unbind() can remove its listener.
   */
  private View view7f09079f;

  public EducationAnswerSheetActivity_ViewBinding(EducationAnswerSheetActivity target) {
    // Uses the decor view as the lookup root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public EducationAnswerSheetActivity_ViewBinding(final EducationAnswerSheetActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvExercise = Utils.findRequiredViewAsType(source, R.id.rv_exercise, "field 'rvExercise'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f09079f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The submit view is not passed on, because the target's handler takes no arguments.
        target.onViewClicked();
      }
    });
    // Looked up after the submit view, but like every other lookup here it throws if the id is
    // missing.
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
  }

  @Override
  public void unbind() {
    EducationAnswerSheetActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExercise = null;
    target.tvSubmit = null;
    target.multiStatusLayout = null;

    // Removing the listener drops its captured reference to the activity.
    view7f09079f.setOnClickListener(null);
    view7f09079f = null;
  }
}
