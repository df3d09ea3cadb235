/*
 * Looks up the case-title TextView and exercise-title LinearLayout under a source view and stores
 * them on a DoEducationWorkActivity.ViewHolder; unbind later nulls both fields and drops the
 * target reference.
 */
package com.valvador.app.ui.education;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class DoEducationWorkActivity$ViewHolder_ViewBinding implements Unbinder {
  private DoEducationWorkActivity.ViewHolder target;

  public DoEducationWorkActivity$ViewHolder_ViewBinding(DoEducationWorkActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change breaks binding at construction rather than later.
    target.tvCaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'", TextView.class);
    target.llExerciseTitle = Utils.findRequiredViewAsType(source, R.id.ll_exercise_title, "field 'llExerciseTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoEducationWorkActivity.ViewHolder target = this.target;
    // The target reference is cleared on the first call, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaseTitle = null;
    target.llExerciseTitle = null;
  }
}
