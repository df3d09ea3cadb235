/*
 * Connects AddressManageActivity's list, refresh layout and status view fields to the layout, and
 * sends clicks on the add-address button to the activity's no-argument onClick. unbind clears
 * these again.
 */
package com.valvador.app.ui.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressManageActivity_ViewBinding implements Unbinder {
    private AddressManageActivity target;

    private View addAddressView;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set.
     */
    public AddressManageActivity_ViewBinding(AddressManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
        this.target = target;

        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);

        // tv_add_address has no field; it is looked up only to attach the click listener.
        View addAddressView = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onClick'");
        this.addAddressView = addAddressView;
        addAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddressManageActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAddress = null;
        target.refreshLayout = null;
        target.multiStatusLayout = null;

        // Removing the listener stops the button from calling back into the activity.
        addAddressView.setOnClickListener(null);
        addAddressView = null;
    }
}
