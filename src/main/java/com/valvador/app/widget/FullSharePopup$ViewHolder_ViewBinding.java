/*
 * Fills the share popup holder's four image fields from a view tree and clears them again. The
 * constructor finds each view by id, and unbind sets each field back to null and drops the holder.
 */
package com.valvador.app.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class FullSharePopup$ViewHolder_ViewBinding implements Unbinder {
    private FullSharePopup.ViewHolder target;

    @UiThread
    public FullSharePopup$ViewHolder_ViewBinding(FullSharePopup.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an ImageView; the
        // quoted field name is used in that error message.
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.ivWeChatShare = Utils.findRequiredViewAsType(source, R.id.iv_we_chat_share, "field 'ivWeChatShare'", ImageView.class);
        target.ivQqShare = Utils.findRequiredViewAsType(source, R.id.iv_qq_share, "field 'ivQqShare'", ImageView.class);
        target.ivSinaShare = Utils.findRequiredViewAsType(source, R.id.iv_sina_share, "field 'ivSinaShare'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FullSharePopup.ViewHolder target = this.target;
        // A second call to unbind fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancel = null;
        target.ivWeChatShare = null;
        target.ivQqShare = null;
        target.ivSinaShare = null;
    }
}
