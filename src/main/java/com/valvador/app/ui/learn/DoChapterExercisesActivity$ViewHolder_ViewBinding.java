/*
 * Generated-style view binding for the header holder DoChapterExercisesActivity.ViewHolder. The
 * constructor looks up the case-title TextView and the title LinearLayout in the given view and
 * stores them on the holder. unbind() nulls both fields and drops the target, so a second unbind
 * throws.
 */
package com.valvador.app.ui.learn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class DoChapterExercisesActivity$ViewHolder_ViewBinding implements Unbinder {
  private DoChapterExercisesActivity.ViewHolder target;

  public DoChapterExercisesActivity$ViewHolder_ViewBinding(DoChapterExercisesActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'", TextView.class);
    target.llExerciseTitle = Utils.findRequiredViewAsType(source, R.id.ll_exercise_title, "field 'llExerciseTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoChapterExercisesActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaseTitle = null;
    target.llExerciseTitle = null;
  }
}
