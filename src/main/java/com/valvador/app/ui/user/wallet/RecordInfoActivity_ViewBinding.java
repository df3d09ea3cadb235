/*
 * Binds the record-detail screen's text views and row layouts from a source view onto the fields
 * of `RecordInfoActivity` through ButterKnife's `Utils` lookups. No click handlers are attached,
 * so `unbind` only has to clear the fields and forget the target.
 */
package com.valvador.app.ui.user.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvador.app.R;

/**
 * Keeps only the target activity; no views need to be stored here because there are no listeners
 * to remove later.
 */
public class RecordInfoActivity_ViewBinding implements Unbinder {
    private RecordInfoActivity target;

    public RecordInfoActivity_ViewBinding(RecordInfoActivity target) {
        // The activity form looks up views from the decor view, so the activity's layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in field order, and the first missing or wrongly typed view throws
     * `IllegalStateException` naming that field. Any fields set before that point stay bound.
     */
    public RecordInfoActivity_ViewBinding(RecordInfoActivity target, View source) {
        this.target = target;

        // Every one of these ids must be present in the layout, including the bank-card and state
        // rows that the activity may hide, because these lookups are required ones.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
        target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", TextView.class);
        target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
        // Bound as a `LinearLayout`, like the other row containers, so those rows can be shown or
        // hidden as a whole.
        target.llBankCardView = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_view, "field 'llBankCardView'", LinearLayout.class);
        target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        target.llRemarks = Utils.findRequiredViewAsType(source, R.id.ll_remarks, "field 'llRemarks'", LinearLayout.class);
        target.tvTradingId = Utils.findRequiredViewAsType(source, R.id.tv_trading_id, "field 'tvTradingId'", TextView.class);
        target.llTradingId = Utils.findRequiredViewAsType(source, R.id.ll_trading_id, "field 'llTradingId'", LinearLayout.class);
        target.tvHandleDate = Utils.findRequiredViewAsType(source, R.id.tv_handle_date, "field 'tvHandleDate'", TextView.class);
        target.llHandleDate = Utils.findRequiredViewAsType(source, R.id.ll_handle_date, "field 'llHandleDate'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecordInfoActivity target = this.target;
        // Because `target` is cleared before the fields, a second call fails here at once with
        // `IllegalStateException`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field bound in the constructor is set back to null here, so the activity no longer
        // holds its views after `unbind`.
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
        target.llState = null;
        target.tvRemarks = null;
        target.llRemarks = null;
        target.tvTradingId = null;
        target.llTradingId = null;
        target.tvHandleDate = null;
        target.llHandleDate = null;
    }
}
