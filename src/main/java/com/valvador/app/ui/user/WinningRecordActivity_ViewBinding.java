/*
 * Binds the winning-record screen's prize list, pull-to-refresh layout and multi-status view to
 * the activity's fields by resource id, and nulls them on unbind. Each lookup is required and
 * checks the view's class, so a missing id or a view of another type throws during construction.
 */
package com.valvador.app.ui.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WinningRecordActivity_ViewBinding implements Unbinder {
    private WinningRecordActivity target;

    /**
     * This form searches from the window's decor view, so it must run after the activity's content
     * view has been set.
     */
    public WinningRecordActivity_ViewBinding(WinningRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WinningRecordActivity_ViewBinding(WinningRecordActivity target, View source) {
        this.target = target;

        target.rvWinningRecord = Utils.findRequiredViewAsType(source, R.id.rv_winning_record, "field 'rvWinningRecord'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        WinningRecordActivity target = this.target;
        // Because the first call nulls target, a second unbind throws here instead of repeating
        // the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWinningRecord = null;
        target.refreshLayout = null;
        target.multiStatusLayout = null;
    }
}
