/*
 * Shows one finished withdrawal passed from WithdrawActivity as a Serializable extra under
 * "withdraw_info". initView reads it and fills the title, details, amount, apply date and
 * remaining balance. The continue button opens a new withdraw screen, and both buttons close this
 * one.
 */
package com.valvador.app.ui.user.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.Withdraw;
import com.library.android.utils.ToolUtil;

public class WithdrawInfoActivity extends BaseActivity {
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
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.tv_return_wallet)
    TextView tvReturnWallet;
    /**
     * Set from the intent in initView; starting this screen without the extra leaves it null and
     * the next line throws.
     */
    private Withdraw withdraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_withdraw_info;
    }

    @Override
    public void initView(View view) {
        withdraw = (Withdraw) getIntent().getSerializableExtra("withdraw_info");
        String type = withdraw.getType();
        // Types "1" and "2" match the way values WithdrawActivity sends; any other value gets a
        // generic title, and a null type throws in the String switch.
        switch (type) {
            case "1":
                tvTitle.setText("提现至微信钱包");
                tvDetails.setText("提现至微信钱包");
                break;
            case "2":
                tvTitle.setText("提现至支付宝");
                tvDetails.setText("提现至支付宝");
                break;
            default:
                tvTitle.setText("提现");
                tvDetails.setText("提现");
                break;
        }
        // The amount is shown as received with a leading minus, while the balance below goes
        // through formatDecimal.
        tvAmount.setText("-" + withdraw.getAmount());
        tvApplyDate.setText(withdraw.getCreateTime());
        tvBalance.setText("¥\t\t" + ToolUtil.formatDecimal(withdraw.getUserBalance()));
    }

    @Override
    public void doOperation(Context context) {

    }

    @OnClick({R.id.tv_continue, R.id.tv_return_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_continue:
                // Starts a fresh withdraw screen, which reloads its data in onResume, then closes
                // this one so back skips it.
                startActivity(WithdrawActivity.class);
                finish();
                break;
            case R.id.tv_return_wallet:
                finish();
                break;
        }
    }
}
