/*
 * Looks up the record list, its refresh layout and its status view in the source view and stores
 * them into AccountRecordActivity's fields; unbind nulls them again. No click listeners are set,
 * so the binding keeps only the target.
 */
package com.valvador.app.ui.user.wallet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountRecordActivity_ViewBinding implements Unbinder {
    private AccountRecordActivity target;

    /**
     * Searches from the window's decor view, so the activity's content must be set before this
     * runs.
     */
    public AccountRecordActivity_ViewBinding(AccountRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountRecordActivity_ViewBinding(AccountRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing or
        // the view has another type.
        target.rvAccountRecord = Utils.findRequiredViewAsType(source, R.id.rv_account_record, "field 'rvAccountRecord'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        AccountRecordActivity target = this.target;
        // Clearing target first makes a repeat unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAccountRecord = null;
        target.refreshLayout = null;
        target.multiStatusLayout = null;
    }
}
