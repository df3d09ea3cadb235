/*
 * Binds the six views of the evaluation popup's holder by resource id, including the custom rating
 * bar and the clearable text field. Construction fails if any id is missing or holds a different
 * view type. unbind nulls all six fields and throws if it is called a second time.
 */
package com.valvador.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;

public class LiveEvaluationPopup$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, so a later unbind call sees null and throws instead of running
   * again.
   */
  private LiveEvaluationPopup.ViewHolder target;

  public LiveEvaluationPopup$ViewHolder_ViewBinding(LiveEvaluationPopup.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MyRatingBar.class);
    target.etInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'etInputText'", ClearEditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    target.tvAllEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_all_evaluation, "field 'tvAllEvaluation'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveEvaluationPopup.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.ratingBar = null;
    target.etInputText = null;
    target.tvInputNum = null;
    target.tvAllEvaluation = null;
    target.tvSubmit = null;
  }
}
