/*
 * Wires OrderCenterActivity to its layout. It looks up the title bar and pager into the activity's
 * fields and attaches click listeners to the three tab headers. Those listeners forward to
 * onViewClicked with the clicked view, which lets the activity read its tag. The target and each
 * header are kept so that unbind can detach the listeners and clear the fields. The first unbind
 * clears the target, and a second call throws IllegalStateException.
 */
package com.valvador.ericsson.mvp.order.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.ericsson.R;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class OrderCenterActivity_ViewBinding implements Unbinder {
  private OrderCenterActivity target;

  private View viewTvAll;

  private View viewTvNotPay;

  private View viewTvPay;

  public OrderCenterActivity_ViewBinding(OrderCenterActivity activity) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(activity, activity.getWindow().getDecorView());
  }

  public OrderCenterActivity_ViewBinding(final OrderCenterActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is missing from the
    // layout.
    target.simpleTitleBar = Utils.findRequiredViewAsType(source, R.id.simpleTitleBar, "field 'simpleTitleBar'", SimpleTitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    viewTvAll = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap selects a tab only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_pay, "method 'onViewClicked'");
    viewTvNotPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the null check
    // instead of running a second time.
    this.target = null;

    target.simpleTitleBar = null;
    target.viewPager = null;

    // Each listener is removed before the reference is dropped, so the header views no longer hold
    // the activity after unbinding.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvNotPay.setOnClickListener(null);
    viewTvNotPay = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
