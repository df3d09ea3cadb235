/*
 * Connects BuyLearnMemberActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, failing when one is missing or of the wrong type, and
 * stores it in the activity. The switch-subject and buy-now views get DebouncingOnClickListener
 * wrappers that forward to the activity's onClick, and both views are kept so unbind can detach
 * the listeners. unbind nulls every bound field and may run only once.
 */
package com.valvador.app.ui.learn;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.valvador.app.widget.RoundAngleImageView;
import com.library.android.widget.FixedTextView;

public class BuyLearnMemberActivity_ViewBinding implements Unbinder {
  private BuyLearnMemberActivity target;

  private View tvSwitchSubject;

  private View tvBuyNow;

  @UiThread
  public BuyLearnMemberActivity_ViewBinding(BuyLearnMemberActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyLearnMemberActivity_ViewBinding(final BuyLearnMemberActivity target, View source) {
    this.target = target;

    View view;
    target.ivLearnMemberImage = Utils.findRequiredViewAsType(source, R.id.iv_learn_member_image, "field 'ivLearnMemberImage'", RoundAngleImageView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", FixedTextView.class);
    target.rvMemberPackage = Utils.findRequiredViewAsType(source, R.id.rv_member_package, "field 'rvMemberPackage'", RecyclerView.class);
    target.tvValidPeriod = Utils.findRequiredViewAsType(source, R.id.tv_valid_period, "field 'tvValidPeriod'", TextView.class);
    target.rvMemberBenefits = Utils.findRequiredViewAsType(source, R.id.rv_member_benefits, "field 'rvMemberBenefits'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", FixedTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_subject, "method 'onClick'");
    tvSwitchSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'onClick'");
    tvBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyLearnMemberActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLearnMemberImage = null;
    target.tvSubject = null;
    target.rvMemberPackage = null;
    target.tvValidPeriod = null;
    target.rvMemberBenefits = null;
    target.tvTotalPrice = null;

    // The listeners are removed so these views no longer refer back to the activity.
    tvSwitchSubject.setOnClickListener(null);
    tvSwitchSubject = null;
    tvBuyNow.setOnClickListener(null);
    tvBuyNow = null;
  }
}
