/*
 * Binds InvoiceFragment's list, refresh layout and status view from the inflated fragment view,
 * and clears those three fields on unbind. Only the two-argument constructor exists, so the
 * fragment's root view must be passed in. A missing or wrongly typed view throws during binding,
 * and unbind may run only once.
 */
package com.valvador.ericsson.mvp.invoice.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceFragment_ViewBinding implements Unbinder {
    private InvoiceFragment target;

    public InvoiceFragment_ViewBinding(InvoiceFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        InvoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, which is why code such as initData
        // checks multiStatusView before use.
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.multiStatusView = null;
    }
}
