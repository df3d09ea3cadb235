/*
 * Connects WithdrawActivity's annotated fields to views in its layout and routes clicks on the
 * WeChat row, Alipay row, all-withdraw text and confirm button to onViewClicked. The constructor
 * looks each view up by id, failing if one is absent or of the wrong type. It keeps the four
 * clickable views so unbind can detach their listeners after nulling the activity's fields. unbind
 * may succeed only once per binding.
 */
package com.valvador.app.ui.user.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Kept only so unbind can remove listeners, since the activity's own fields are nulled before
   * that step.
   */
  private View llWechatView;
  private View llAlipayView;
  private View tvAllWithdrawView;
  private View tvConfirmView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root for every lookup, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.viewWechat = Utils.findRequiredView(source, R.id.view_wechat, "field 'viewWechat'");
    // Clickable views are found with findRequiredView and then cast, so the same View can be both
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    // Butter Knife's debouncing listener drops a repeat click arriving right after the first, so a
    // double tap does not run the handler twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewAlipay = Utils.findRequiredView(source, R.id.view_alipay, "field 'viewAlipay'");
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another type.
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", ClearEditText.class);
    target.tvUsable = Utils.findRequiredViewAsType(source, R.id.tv_usable, "field 'tvUsable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw' and method 'onViewClicked'");
    target.tvAllWithdraw = Utils.castView(view, R.id.tv_all_withdraw, "field 'tvAllWithdraw'", TextView.class);
    tvAllWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWithdrawTips = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tips, "field 'tvWithdrawTips'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewWechat = null;
    target.llWechat = null;
    target.viewAlipay = null;
    target.llAlipay = null;
    target.etAmount = null;
    target.tvUsable = null;
    target.tvAllWithdraw = null;
    target.tvConfirm = null;
    target.tvTitle = null;
    target.tvWithdrawTips = null;

    // Removing listeners stops these views from holding a reference back to the activity through
    // the click handlers.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    tvAllWithdrawView.setOnClickListener(null);
    tvAllWithdrawView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
