/*
 * Wires CartOrderActivity's order screen to its views. It assigns eighteen view fields and
 * attaches click handlers to four views, all of which forward to the activity's single onClick.
 * The clicked views are kept in fields of this class, because three of them have no activity field
 * and unbind needs all four to detach their listeners. unbind clears the activity fields first,
 * then the listeners, and refuses a second call.
 */
package com.valvador.app.ui.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.FixedTextView;
import com.library.android.widget.MultiStatusView;
import com.library.android.widget.Toolbar;

public class CartOrderActivity_ViewBinding implements Unbinder {
  private CartOrderActivity target;

  /**
   * These are kept only so unbind can remove the listeners; tv_change_address, tv_add_address and
   * tv_pay have no field on the activity.
   */
  private View tvCouponMoneyView;
  private View tvChangeAddressView;
  private View tvAddAddressView;
  private View tvPayView;

  public CartOrderActivity_ViewBinding(CartOrderActivity target) {
    // Searches from the window decor view, which needs the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public CartOrderActivity_ViewBinding(final CartOrderActivity target, View source) {
    this.target = target;

    // Reused for each view that takes a click, whether or not it also becomes a field.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    target.tvDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.tv_delivery_info, "field 'tvDeliveryInfo'", TextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.rlAddAddress = Utils.findRequiredViewAsType(source, R.id.rl_add_address, "field 'rlAddAddress'", RelativeLayout.class);
    target.rlAddressLayout = Utils.findRequiredViewAsType(source, R.id.rl_address_layout, "field 'rlAddressLayout'", RelativeLayout.class);
    // viewAddressLine is bound as a plain View, so no type cast or type check is done.
    target.viewAddressLine = Utils.findRequiredView(source, R.id.view_address_line, "field 'viewAddressLine'");
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", FixedTextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.rvTextbook = Utils.findRequiredViewAsType(source, R.id.rv_textbook, "field 'rvTextbook'", RecyclerView.class);
    target.tvCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_info, "field 'tvCouponInfo'", FixedTextView.class);
    // The description names both the field and onClick, so an error for a missing view reports
    // both uses. castView then checks the type of the view already found instead of looking it up
    // again.
    view = Utils.findRequiredView(source, R.id.tv_coupon_money, "field 'tvCouponMoney' and method 'onClick'");
    target.tvCouponMoney = Utils.castView(view, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    tvCouponMoneyView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four handlers call the same target.onClick, so that method has to tell the views
        // apart, for example by id.
        target.onClick(p0);
      }
    });
    target.tvIntegralInfo = Utils.findRequiredViewAsType(source, R.id.tv_integral_info, "field 'tvIntegralInfo'", TextView.class);
    target.tvCreditMoney = Utils.findRequiredViewAsType(source, R.id.tv_credit_money, "field 'tvCreditMoney'", TextView.class);
    target.switchOpen = Utils.findRequiredViewAsType(source, R.id.switch_open, "field 'switchOpen'", Switch.class);
    target.tvDeductionAmount = Utils.findRequiredViewAsType(source, R.id.tv_deduction_amount, "field 'tvDeductionAmount'", FixedTextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", FixedTextView.class);
    // This is a click-only binding: the view must exist, but it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_change_address, "method 'onClick'");
    tvChangeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onClick'");
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.multiStatusLayout = null;
    target.tvDeliveryInfo = null;
    target.tvDeliveryAddress = null;
    target.rlAddAddress = null;
    target.rlAddressLayout = null;
    target.viewAddressLine = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.rvCourse = null;
    target.rvTextbook = null;
    target.tvCouponInfo = null;
    target.tvCouponMoney = null;
    target.tvIntegralInfo = null;
    target.tvCreditMoney = null;
    target.switchOpen = null;
    target.tvDeductionAmount = null;
    target.tvTotalPrice = null;

    // Listeners are removed after the fields are nulled, using the views held here;
    // tvCouponMoneyView is the same view that target.tvCouponMoney held.
    tvCouponMoneyView.setOnClickListener(null);
    tvCouponMoneyView = null;
    tvChangeAddressView.setOnClickListener(null);
    tvChangeAddressView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
