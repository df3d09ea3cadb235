/*
 * Shows the wallet summary and links to recharge, the account record list and withdrawal.
 * getMyCoin runs on every onResume and again on retry from the status view. On success it stores
 * the response in coin and fills the six amount views. The withdraw button reads coin to choose
 * between a hint dialog and WithdrawActivity, so its outcome depends on the latest summary loaded.
 */
package com.valvador.app.ui.user.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.MyCoin;
import com.valvador.app.data.APIUtils;
import com.valvador.app.ui.user.more.SettingActivity;
import com.valvador.app.widget.WithdrawHintDialog;
import com.library.android.http.RxObserver;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.MultiStatusView;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_today_payment)
    TextView tvTodayPayment;
    @BindView(R.id.tv_month_payment)
    TextView tvMonthPayment;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_month_income)
    TextView tvMonthIncome;
    @BindView(R.id.tv_total_revenue)
    TextView tvTotalRevenue;
    @BindView(R.id.tv_withdraw_income)
    TextView tvWithdrawIncome;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.multi_status_layout)
    MultiStatusView multiStatusView;

    /**
     * Starts as an empty MyCoin from initView so the withdraw check has an object before the first
     * response; each successful load replaces it.
     */
    private MyCoin coin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView(View view) {
        addMultiStatusView(R.id.multi_status_layout);
        coin = new MyCoin();
    }

    @Override
    public void doOperation(final Context context) {

    }

    @Override
    public void initListener() {
        super.initListener();
        // A retry from the status view repeats the same request that onResume makes.
        multiStatusView.setLoadingListener(new MultiStatusView.LoadingListener() {
            @Override
            public void onLoadingListener(View view) {
                getMyCoin();
            }
        });
    }

    @OnClick({R.id.tv_recharge, R.id.tv_record, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                startActivity(RechargeActivity.class);
                break;
            case R.id.tv_record:
                startActivity(AccountRecordActivity.class);
                break;
            case R.id.tv_withdraw:
                // A bindIdcard of 0 opens the hint dialog instead of the withdraw screen; any
                // other value goes straight to WithdrawActivity.
                if (coin.getBindIdcard() == 0) {
                    showDialog();
                } else {
                    startActivity(WithdrawActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the figures whenever the screen comes back to the front, for
        // example after returning from the recharge screen.
        getMyCoin();
    }

    private void showDialog() {
        final WithdrawHintDialog.Builder builder = new WithdrawHintDialog.Builder(mContext);
        builder.setCancelable(false).setCancelListener().show();
        builder.setOnClickListener(new WithdrawHintDialog.Builder.OnClickListener() {
            @Override
            public void onStartActivity(String name) {
                // Only the entry with this exact name reacts: it opens SettingActivity and then
                // calls setCancelListener on the builder again.
                if (name.equals("身份认证")) {
                    startActivity(SettingActivity.class);
                    builder.setCancelListener();
                }

            }
        });
    }

    private void getMyCoin() {
        APIUtils.getInstance().getMyCoin(mContext, new RxObserver<MyCoin>(mContext) {
            @Override
            public void onSuccess(MyCoin data, String msg) {
                multiStatusView.showFinished();
                coin = data;
                // The two payment views show the estimate figures, today's and the monthly one,
                // and the withdrawable view shows the balance; every value goes through
                // ToolUtil.formatDecimal.
                tvTodayPayment.setText(ToolUtil.formatDecimal(data.getTodayEstimate()));
                tvMonthPayment.setText(ToolUtil.formatDecimal(data.getEstimate()));
                tvTodayIncome.setText(ToolUtil.formatDecimal(data.getTodayIncome()));
                tvMonthIncome.setText(ToolUtil.formatDecimal(data.getMonthIncome()));
                tvTotalRevenue.setText(ToolUtil.formatDecimal(data.getIncome()));
                tvWithdrawIncome.setText(ToolUtil.formatDecimal(data.getBalance()));
            }

            @Override
            public void onError(String errorCode, String msg) {
                // Failures go to the status view, which can then offer the retry handled in
                // initListener.
                showError(errorCode, msg, multiStatusView);
            }
        });
    }
}
