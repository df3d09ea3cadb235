/*
 * Shows the details of one account record, passed in through the intent extra "key_record_info".
 * The record's type code decides its presentation: types 1, 2, 4 and 7 show as income with a "+"
 * amount, and types 3, 5 and 6 show as spending with a "-" amount plus a withdraw state. Rows that
 * do not apply are hidden. After that, fields shared by all types (source label, apply date, order
 * number, balance) are filled in.
 */
package com.valvador.app.ui.user.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.AccountRecord;
import com.library.android.utils.ToolUtil;

public class RecordInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_branch)
    TextView tvBranch;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.ll_bank_card_view)
    LinearLayout llBankCardView;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.ll_remarks)
    LinearLayout llRemarks;
    @BindView(R.id.tv_trading_id)
    TextView tvTradingId;
    @BindView(R.id.ll_trading_id)
    LinearLayout llTradingId;
    @BindView(R.id.tv_handle_date)
    TextView tvHandleDate;
    @BindView(R.id.ll_handle_date)
    LinearLayout llHandleDate;

    private AccountRecord accountRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_record_info;
    }

    @Override
    public void initView(View view) {
        // Source labels indexed by type code, e.g. type "3" gives `st[3]`, the withdraw-spending
        // label; `type` must therefore parse to an integer from 0 to 7.
        String[] st = new String[]{"未知", "课程收入", "分销收入", "提现支出", "充值", "消费支出", "报名支出", "报名退款"};
        // The record must be present in the intent; every following line reads from it.
        accountRecord = (AccountRecord) getIntent().getSerializableExtra("key_record_info");
        String type = accountRecord.getType();
        // Income types hide the state, remarks and handle-date rows, because those rows only apply
        // to spending records.
        if (type.equals("1") || type.equals("2") || type.equals("4") || type.equals("7")) {
            tvAmount.setTextColor(getResources().getColor(R.color.blue2));
            tvTitle.setText("收入明细");
            tvAmount.setText("+" + ToolUtil.formatDecimal(accountRecord.getAmount()));
            llState.setVisibility(View.GONE);
            llRemarks.setVisibility(View.GONE);
            llHandleDate.setVisibility(View.GONE);
        } else if (type.equals("3") || type.equals("5") || type.equals("6")) {
            tvTitle.setText("支出明细");
            tvAmount.setText("-" + ToolUtil.formatDecimal(accountRecord.getAmount()));
            String withdrawStatus = accountRecord.getWithdrawStatus();
            // Withdraw status "1" (pending) hides both the trading id and the handle date, "3"
            // (rejected) hides only the trading id and colours the remarks, and any other value
            // except "2" hides the whole state row.
            switch (withdrawStatus) {
                case "1":
                    tvState.setTextColor(getResources().getColor(R.color.blue2));
                    llTradingId.setVisibility(View.GONE);
                    llHandleDate.setVisibility(View.GONE);
                    tvState.setText("审核中");
                    break;
                case "2":
                    tvState.setTextColor(getResources().getColor(R.color.c9));
                    tvState.setText("已通过");
                    break;
                case "3":
                    tvState.setTextColor(getResources().getColor(R.color.dark_orange));
                    tvRemarks.setTextColor(getResources().getColor(R.color.dark_orange));
                    llTradingId.setVisibility(View.GONE);
                    tvState.setText("被驳回");
                    break;
                default:
                    llState.setVisibility(View.GONE);
                    break;
            }
        }

        // This runs after the type branch, so an empty reason hides remarks for every type, while
        // a non-empty reason on an income record sets text in a row that stays hidden.
        if (accountRecord.getReason() == null || accountRecord.getReason().equals("")) {
            llRemarks.setVisibility(View.GONE);
        } else {
            tvRemarks.setText(accountRecord.getReason());
        }

        if (accountRecord.getDescription() == null || accountRecord.getDescription().equals("")) {
            // An empty or missing description is shown as a dash placeholder, so the row never
            // appears blank.
            tvDetails.setText("————");
        } else {
            tvDetails.setText(accountRecord.getDescription());
        }

        // `parseInt` throws `NumberFormatException` on a non-numeric type.
        tvSource.setText(st[Integer.parseInt(type)]);
        tvApplyDate.setText(accountRecord.getCreateTime());
        tvTradingId.setText(accountRecord.getOrderNo());
        tvBalance.setText(ToolUtil.formatDecimal(accountRecord.getCurrentBalance()));
    }

    @Override
    public void doOperation(Context context) {

    }
}
