/*
 * Binds OrderDetailActivity's annotated fields to views found in a view tree and wires the
 * logistics button's click to onViewClicked. The constructor looks up every required view and
 * casts it to the field's declared type, and unbind later nulls those fields and detaches the
 * click listener. Only the logistics button keeps a separate reference, because it alone has a
 * listener to remove.
 */
package com.valvador.app.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind; a null value marks the bindings as already released.
     */
    private OrderDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View tvLookLogisticsView;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // from the layout or the view is of a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivDeliveryImage = Utils.findRequiredViewAsType(source, R.id.iv_delivery_image, "field 'ivDeliveryImage'", ImageView.class);
        target.tvDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.tv_delivery_status, "field 'tvDeliveryStatus'", TextView.class);
        target.tvDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.tv_delivery_info, "field 'tvDeliveryInfo'", TextView.class);
        target.rlLogisticsLayout = Utils.findRequiredViewAsType(source, R.id.rl_logistics_layout, "field 'rlLogisticsLayout'", RelativeLayout.class);
        target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
        target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
        target.rlAddressLayout = Utils.findRequiredViewAsType(source, R.id.rl_address_layout, "field 'rlAddressLayout'", RelativeLayout.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", FixedTextView.class);
        target.tvCreateOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_create_order_time, "field 'tvCreateOrderTime'", FixedTextView.class);
        target.tvPayOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_time, "field 'tvPayOrderTime'", FixedTextView.class);
        target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
        target.rvTextbook = Utils.findRequiredViewAsType(source, R.id.rv_textbook, "field 'rvTextbook'", RecyclerView.class);
        target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
        target.tvIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_integral_money, "field 'tvIntegralMoney'", TextView.class);
        target.tvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'tvDiscountedPrice'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        View view;
        // The button is looked up as a plain View first so the same reference can be cast into the
        // field, stored for unbind, and given a click listener.
        view = Utils.findRequiredView(source, R.id.tv_look_logistics, "field 'tvLookLogistics' and method 'onViewClicked'");
        target.tvLookLogistics = Utils.castView(view, R.id.tv_look_logistics, "field 'tvLookLogistics'", TextView.class);
        tvLookLogisticsView = view;
        // DebouncingOnClickListener drops further clicks in quick succession, so a double tap
        // opens the logistics screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rlLookLogistics = Utils.findRequiredViewAsType(source, R.id.rl_look_logistics, "field 'rlLookLogistics'", RelativeLayout.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second call to unbind fails instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the views be collected with the destroyed activity; any
        // later use of these fields fails.
        target.toolbar = null;
        target.ivDeliveryImage = null;
        target.tvDeliveryStatus = null;
        target.tvDeliveryInfo = null;
        target.rlLogisticsLayout = null;
        target.tvAddressInfo = null;
        target.tvDeliveryAddress = null;
        target.rlAddressLayout = null;
        target.tvOrderNumber = null;
        target.tvCreateOrderTime = null;
        target.tvPayOrderTime = null;
        target.rvCourse = null;
        target.rvTextbook = null;
        target.tvCouponMoney = null;
        target.tvIntegralMoney = null;
        target.tvDiscountedPrice = null;
        target.tvNumber = null;
        target.tvTotalPrice = null;
        target.tvLookLogistics = null;
        target.rlLookLogistics = null;
        target.multiStatusLayout = null;

        // Removing the listener breaks the link from the view back to the activity held by the
        // click callback.
        tvLookLogisticsView.setOnClickListener(null);
        tvLookLogisticsView = null;
    }
}
