/*
 * Binds the note popup's close icon, text input, character counter and submit text into a
 * TakeNotesPopup.ViewHolder and nulls them again on unbind. unbind clears its own target reference
 * first, so a repeated call throws instead of touching the views twice.
 */
package com.valvador.app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;

public class TakeNotesPopup$ViewHolder_ViewBinding implements Unbinder {
  private TakeNotesPopup.ViewHolder target;

  public TakeNotesPopup$ViewHolder_ViewBinding(TakeNotesPopup.ViewHolder target, View source) {
    this.target = target;

    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    // The view under et_input_text must be a ClearEditText or a subclass of it, or the lookup
    // fails.
    target.etInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'etInputText'", ClearEditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    TakeNotesPopup.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.etInputText = null;
    target.tvInputNum = null;
    target.tvSubmit = null;
  }
}
