/*
 * Looks up the coupon list and its empty-state layout for CartCouponActivity, and nulls both
 * fields on unbind so the activity drops its view references.
 */
package com.valvador.app.ui.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class CartCouponActivity_ViewBinding implements Unbinder {
  private CartCouponActivity target;

  public CartCouponActivity_ViewBinding(CartCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartCouponActivity_ViewBinding(CartCouponActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view found there
    // is not of the given type.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.llStatusLayout = Utils.findRequiredViewAsType(source, R.id.ll_status_layout, "field 'llStatusLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartCouponActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;
    target.llStatusLayout = null;
  }
}
