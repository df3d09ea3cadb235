/*
 * Binds the two header views of DoCollectErrorActivity.ViewHolder from a source view by resource
 * id, and unbind clears them again.
 */
package com.valvador.app.ui.learn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class DoCollectErrorActivity$ViewHolder_ViewBinding implements Unbinder {
  private DoCollectErrorActivity.ViewHolder target;

  /**
   * Each view is looked up as required and cast to the given type; the quoted field name labels
   * the lookup in its error message.
   */
  public DoCollectErrorActivity$ViewHolder_ViewBinding(DoCollectErrorActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'", TextView.class);
    target.llExerciseTitle = Utils.findRequiredViewAsType(source, R.id.ll_exercise_title, "field 'llExerciseTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoCollectErrorActivity.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaseTitle = null;
    target.llExerciseTitle = null;
  }
}
