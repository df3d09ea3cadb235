/*
 * Fills the clarity and line popup holder's close icon and two list fields from a view tree and
 * clears them again. unbind sets each field to null and drops the holder.
 */
package com.valvador.app.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class LiveClarityLinePopup$ViewHolder_ViewBinding implements Unbinder {
    private LiveClarityLinePopup.ViewHolder target;

    @UiThread
    public LiveClarityLinePopup$ViewHolder_ViewBinding(LiveClarityLinePopup.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
        // name appears in that error message.
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.rvLiveLine = Utils.findRequiredViewAsType(source, R.id.rv_live_line, "field 'rvLiveLine'", RecyclerView.class);
        target.rvLiveClarity = Utils.findRequiredViewAsType(source, R.id.rv_live_clarity, "field 'rvLiveClarity'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveClarityLinePopup.ViewHolder target = this.target;
        // A second call to unbind fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancel = null;
        target.rvLiveLine = null;
        target.rvLiveClarity = null;
    }
}
