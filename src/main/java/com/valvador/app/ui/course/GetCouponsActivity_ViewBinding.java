/*
 * Binds GetCouponsActivity's coupon list and status view by id, and routes clicks on iv_get_coupon
 * to onViewClicked through a debouncing listener, as ButterKnife's binding for that activity. The
 * clicked view is kept so that unbind can remove its listener as well as null the fields.
 */
package com.valvador.app.ui.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;

public class GetCouponsActivity_ViewBinding implements Unbinder {
  private GetCouponsActivity target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View ivGetCouponView;

  @UiThread
  public GetCouponsActivity_ViewBinding(GetCouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCouponsActivity_ViewBinding(final GetCouponsActivity target, View source) {
    this.target = target;

    View view;
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.multiStatusLayout = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusLayout'", MultiStatusView.class);
    view = Utils.findRequiredView(source, R.id.iv_get_coupon, "method 'onViewClicked'");
    ivGetCouponView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, which limits duplicate
    // claim requests from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCouponsActivity target = this.target;
    // target is cleared first, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;
    target.multiStatusLayout = null;

    // Removing the listener stops later taps from calling onViewClicked on the unbound activity.
    ivGetCouponView.setOnClickListener(null);
    ivGetCouponView = null;
  }
}
