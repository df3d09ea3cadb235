/*
 * Assigns HomeworkManageFragment's list, refresh layout and status view from the inflated layout,
 * failing with the field name if any id is missing. No click handlers are bound, so unbind only
 * clears the three fields and rejects a repeated call.
 */
package com.valvador.app.ui.education.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeworkManageFragment_ViewBinding implements Unbinder {

    private HomeworkManageFragment target;

    @UiThread
    public HomeworkManageFragment_ViewBinding(HomeworkManageFragment target, View source) {
        this.target = target;

        target.rvHomework = Utils.findRequiredViewAsType(source, R.id.rv_homework, "field 'rvHomework'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        HomeworkManageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail at the null check above.
        this.target = null;

        target.rvHomework = null;
        target.refreshLayout = null;
        target.multiStatusLayout = null;
    }
}
