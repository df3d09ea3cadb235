/*
 * Binds the four share buttons of the share popup layout into a SharePopup.ViewHolder and clears
 * them on unbind. The constructor looks each view up by id in the source view. unbind nulls the
 * same four fields, after dropping its own target reference so that a second call throws.
 */
package com.valvador.app.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class SharePopup$ViewHolder_ViewBinding implements Unbinder {
  private SharePopup.ViewHolder target;

  public SharePopup$ViewHolder_ViewBinding(SharePopup.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is not under source or the view is not an
    // ImageView, and the quoted field name goes into that error message.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.ivWeChatShare = Utils.findRequiredViewAsType(source, R.id.iv_we_chat_share, "field 'ivWeChatShare'", ImageView.class);
    target.ivQqShare = Utils.findRequiredViewAsType(source, R.id.iv_qq_share, "field 'ivQqShare'", ImageView.class);
    target.ivSinaShare = Utils.findRequiredViewAsType(source, R.id.iv_sina_share, "field 'ivSinaShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    SharePopup.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.ivWeChatShare = null;
    target.ivQqShare = null;
    target.ivSinaShare = null;
  }
}
