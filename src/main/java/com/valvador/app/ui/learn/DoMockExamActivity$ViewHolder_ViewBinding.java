/*
 * Binds the two header views of DoMockExamActivity.ViewHolder from an inflated layout and clears
 * them again. The constructor looks up each view by id and casts it, failing if it is missing.
 * unbind nulls both fields and works only once, because a second call finds the target already
 * cleared and throws.
 */
package com.valvador.app.ui.learn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class DoMockExamActivity$ViewHolder_ViewBinding implements Unbinder {
  private DoMockExamActivity.ViewHolder target;

  public DoMockExamActivity$ViewHolder_ViewBinding(DoMockExamActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'", TextView.class);
    target.llExerciseTitle = Utils.findRequiredViewAsType(source, R.id.ll_exercise_title, "field 'llExerciseTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoMockExamActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaseTitle = null;
    target.llExerciseTitle = null;
  }
}
