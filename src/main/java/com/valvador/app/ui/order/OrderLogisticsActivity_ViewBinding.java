/*
 * Finds and casts the four views OrderLogisticsActivity declares with BindView, failing on a
 * missing id or wrong type, and releases them again in unbind. It sets no click listeners, so
 * unbind only has fields to clear.
 */
package com.valvador.app.ui.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.valvador.ericsson.widget.NoScrollListView;

public class OrderLogisticsActivity_ViewBinding implements Unbinder {
    private OrderLogisticsActivity target;

    @UiThread
    public OrderLogisticsActivity_ViewBinding(OrderLogisticsActivity target) {
        // Uses the activity's window decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderLogisticsActivity_ViewBinding(OrderLogisticsActivity target, View source) {
        this.target = target;

        target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", FixedTextView.class);
        target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", FixedTextView.class);
        target.lvLogistics = Utils.findRequiredViewAsType(source, R.id.lv_order_logistics, "field 'lvLogistics'", NoScrollListView.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderLogisticsActivity target = this.target;
        // Guards against a second unbind; target is null only after the first call has finished.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLogisticsCompany = null;
        target.tvLogisticsNumber = null;
        target.lvLogistics = null;
        target.multiStatusLayout = null;
    }
}
