/*
 * Binds a CouponActivity's four filter tabs, coupon list, refresh layout and status view from its
 * view tree, and sends clicks on all four tabs to the activity's onViewClicked. Each tab's view is
 * also kept in its own field so unbind can detach its listener. unbind clears every field once and
 * throws on a second call.
 */
package com.valvador.app.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    /**
     * These four fields exist only so unbind can reach the clickable views again; the activity
     * keeps its own typed references.
     */
    private View tvAllCouponView;
    private View tvUsableView;
    private View tvUnusableView;
    private View tvUsedView;

    public CouponActivity_ViewBinding(CouponActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks this id; the description names the field and
        // method for the error message.
        tvAllCouponView = Utils.findRequiredView(source, R.id.tv_all_coupon, "field 'tvAllCoupon' and method 'onViewClicked'");
        target.tvAllCoupon = Utils.castView(tvAllCouponView, R.id.tv_all_coupon, "field 'tvAllCoupon'", TextView.class);
        // Debounced, so a tap that lands before the previous one is handled is dropped; all four
        // tabs share one handler, which tells them apart by the clicked view's id.
        tvAllCouponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        tvUsableView = Utils.findRequiredView(source, R.id.tv_usable, "field 'tvUsable' and method 'onViewClicked'");
        target.tvUsable = Utils.castView(tvUsableView, R.id.tv_usable, "field 'tvUsable'", TextView.class);
        tvUsableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        tvUnusableView = Utils.findRequiredView(source, R.id.tv_unusable, "field 'tvUnusable' and method 'onViewClicked'");
        target.tvUnusable = Utils.castView(tvUnusableView, R.id.tv_unusable, "field 'tvUnusable'", TextView.class);
        tvUnusableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        tvUsedView = Utils.findRequiredView(source, R.id.tv_used, "field 'tvUsed' and method 'onViewClicked'");
        target.tvUsed = Utils.castView(tvUsedView, R.id.tv_used, "field 'tvUsed'", TextView.class);
        tvUsedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These three views take no clicks, so only the activity's fields hold them and no extra
        // view field is kept.
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw rather than clear the bindings twice.
        this.target = null;

        target.tvAllCoupon = null;
        target.tvUsable = null;
        target.tvUnusable = null;
        target.tvUsed = null;
        target.rvCoupon = null;
        target.refreshLayout = null;
        target.multiStatusLayout = null;

        // Removing the listeners releases the anonymous classes that capture the activity.
        tvAllCouponView.setOnClickListener(null);
        tvAllCouponView = null;

        tvUsableView.setOnClickListener(null);
        tvUsableView = null;

        tvUnusableView.setOnClickListener(null);
        tvUnusableView = null;

        tvUsedView.setOnClickListener(null);
        tvUsedView = null;

    }
}
