/*
 * Binds the wallet screen's text views and status view from a source view onto the fields of
 * `MyWalletActivity`, using ButterKnife's `Utils` lookups. It also sends clicks on the withdraw,
 * record and recharge views to the activity's `onViewClicked`. The constructor must run before the
 * activity reads any bound field. `unbind` reverses the work: it clears every field, removes the
 * three click listeners and makes the binding unusable for any further `unbind` call.
 */
package com.valvador.app.ui.user.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvador.app.R;
import com.library.android.widget.MultiStatusView;

/**
 * Holds the activity it fills, plus the three clickable views, so that `unbind` can detach their
 * listeners later.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    /**
     * Each of these keeps a clickable view after binding so that `unbind` can clear its listener;
     * the fields are null before construction and again after `unbind`.
     */
    private View view7f0907f1;
    private View view7f090751;
    private View view7f09074f;

    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // The activity form searches the whole window, starting at the decor view, so the
        // activity's content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        View view;
        // `findRequiredViewAsType` throws `IllegalStateException` if the id is absent from
        // `source` or the view is not of the given class; the quoted text only names the field in
        // that message.
        target.tvTodayPayment = Utils.findRequiredViewAsType(source, R.id.tv_today_payment, "field 'tvTodayPayment'", TextView.class);
        target.tvMonthPayment = Utils.findRequiredViewAsType(source, R.id.tv_month_payment, "field 'tvMonthPayment'", TextView.class);
        target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
        target.tvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'tvMonthIncome'", TextView.class);
        target.tvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tvTotalRevenue'", TextView.class);
        target.tvWithdrawIncome = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_income, "field 'tvWithdrawIncome'", TextView.class);
        // Clickable views are found first and then cast in a separate step, so that the same
        // `view` reference can also receive the listener and be kept for `unbind`.
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        view7f0907f1 = view;
        // `DebouncingOnClickListener` ignores further clicks until the one being handled has
        // finished, so a fast double tap calls `onViewClicked` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views share this one handler and pass in the clicked view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
        target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
        view7f090751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        view7f09074f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multi_status_layout, "field 'multiStatusView'", MultiStatusView.class);
    }

    @Override
    public void unbind() {
        MyWalletActivity target = this.target;
        // Clearing `this.target` first makes a second `unbind` throw here, instead of failing
        // later on already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTodayPayment = null;
        target.tvMonthPayment = null;
        target.tvTodayIncome = null;
        target.tvMonthIncome = null;
        target.tvTotalRevenue = null;
        target.tvWithdrawIncome = null;
        target.tvWithdraw = null;
        target.tvRecord = null;
        target.tvRecharge = null;
        target.multiStatusView = null;

        // The listeners capture `target`, so they are removed here so the views stop referring to
        // the activity.
        view7f0907f1.setOnClickListener(null);
        view7f0907f1 = null;
        view7f090751.setOnClickListener(null);
        view7f090751 = null;
        view7f09074f.setOnClickListener(null);
        view7f09074f = null;
    }
}
