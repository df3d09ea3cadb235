/*
 * Binds fourteen fields of WithdrawInfoActivity to views in its layout and routes clicks on the
 * continue and return-to-wallet texts to onViewClicked. Every lookup is required, so a missing id
 * or a view of the wrong type fails during binding. The two clickable views are also kept here so
 * unbind can clear their listeners. unbind nulls every field and may succeed only once.
 */
package com.valvador.app.ui.user.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;

public class WithdrawInfoActivity_ViewBinding implements Unbinder {
  private WithdrawInfoActivity target;

  /**
   * Held only for unbind, which needs them after the activity's fields are already null.
   */
  private View tvContinueView;
  private View tvReturnWalletView;

  public WithdrawInfoActivity_ViewBinding(WithdrawInfoActivity target) {
    // The decor view serves as the lookup root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawInfoActivity_ViewBinding(final WithdrawInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each call throws with the quoted field name if the id is absent or the view cannot be cast
    // to the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.llBankCardView = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_view, "field 'llBankCardView'", LinearLayout.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    // Found as a plain View first so the same instance can be stored on the activity, kept here
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    // The debouncing listener ignores a repeat click arriving right after the first, so one tap
    // cannot start two withdraw screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_wallet, "field 'tvReturnWallet' and method 'onViewClicked'");
    target.tvReturnWallet = Utils.castView(view, R.id.tv_return_wallet, "field 'tvReturnWallet'", TextView.class);
    tvReturnWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAmount = null;
    target.tvSource = null;
    target.tvDetails = null;
    target.tvCardType = null;
    target.tvBranch = null;
    target.tvCardNumber = null;
    target.llBankCardView = null;
    target.tvApplyDate = null;
    target.tvBalance = null;
    target.tvState = null;
    target.tvRemarks = null;
    target.tvContinue = null;
    target.tvReturnWallet = null;

    // Listeners are cleared through the kept references, since the matching fields on the activity
    // were nulled just above.
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvReturnWalletView.setOnClickListener(null);
    tvReturnWalletView = null;
  }
}
