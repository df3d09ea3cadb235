/*
 * Looks up the error-correction activity's list, refresh layout and status view by id and stores
 * them in its fields. unbind clears those fields again. None of these views has a click handler,
 * so this class keeps no reference besides target.
 */
package com.valvador.app.ui.learn;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 纠错记录列表
 *
 */
public class ErrorCorrectionActivity_ViewBinding implements Unbinder {
    private ErrorCorrectionActivity target;


    public ErrorCorrectionActivity_ViewBinding(ErrorCorrectionActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ErrorCorrectionActivity_ViewBinding(ErrorCorrectionActivity target, View source) {
        this.target = target;

        target.rvErrorCorrection = Utils.findRequiredViewAsType(source, R.id.rv_error_correction, "field 'rvErrorCorrection'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        ErrorCorrectionActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvErrorCorrection = null;
        target.refreshLayout = null;
        target.multiStatusLayout = null;
    }
}
