/*
 * Lets the user withdraw wallet balance to WeChat (position 0, way "1") or Alipay (position 1, way
 * "2"). Each onResume calls getMyCoin, which fills coin, the two bind flags and the balance and
 * tips labels. submit checks the typed amount against coin and the chosen channel's bind flag,
 * then opens the phone-code dialog built once in initCodeDialog. Finishing the code entry calls
 * withdraw with the amount saved by submit and the current way. On success the result goes to
 * WithdrawInfoActivity and this screen closes; sendCode requests a code and starts a 60-second
 * countdown on the send button.
 */
package com.valvador.app.ui.user.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.EmptyData;
import com.valvador.app.bean.MyCoin;
import com.valvador.app.bean.Withdraw;
import com.valvador.app.data.APIUtils;
import com.valvador.app.utils.HawkUtils;
import com.valvador.app.utils.ToolUtils;
import com.valvador.app.widget.AlipayBindDialog;
import com.valvador.app.widget.CountDownTwoView;
import com.al.open.OnInputListener;
import com.al.open.SplitEditTextView;
import com.library.android.http.RxObserver;
import com.library.android.utils.DialogManager;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.ClearEditText;
import com.library.android.widget.DialogView;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_wechat)
    View viewWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.view_alipay)
    View viewAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.et_amount)
    ClearEditText etAmount;
    @BindView(R.id.tv_usable)
    TextView tvUsable;
    @BindView(R.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_withdraw_tips)
    TextView tvWithdrawTips;
    /**
     * Indicator views indexed by viewPosition; setTextStatus shows only the one whose index
     * matches.
     */
    private View[] views;
    /**
     * Channel index, 0 for WeChat and 1 for Alipay; the click handler always changes it together
     * with way so the two stay in step.
     */
    private int viewPosition = 0;
    private DialogView mCodeDialog;
    /**
     * Null until the first successful getMyCoin; submit and the all-withdraw button both check it
     * before use.
     */
    private MyCoin coin;
    /**
     * 0 means the channel is not bound; both flags are copied from coin on each successful load,
     * so they match the last fetch.
     */
    private int bindAlipay = 0;
    private int bindWeixin = 0;
    /**
     * Captured by submit just before the dialog opens and read later by withdraw, so editing the
     * field while the dialog is up does not change what is sent.
     */
    private String amount = "";
    /**
     * Channel value sent to the server; its default "1" matches the default viewPosition 0.
     */
    private String way = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView(View view) {
        // views must exist before setTextStatus indexes it; the code dialog is built once here and
        // reused by every submit.
        views = new View[]{viewWechat, viewAlipay};
        setTextStatus(0);
        initCodeDialog();
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume reloads balance, limits and bind flags each time the screen
        // returns to the front.
        getMyCoin();
    }

    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.tv_all_withdraw, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                submit();
                break;
            case R.id.tv_all_withdraw:
                // Does nothing until getMyCoin has set coin. This only fills the field and does
                // not submit.
                if (coin != null) {
                    etAmount.setText(ToolUtil.formatDecimal(coin.getMaxWithdraw()));
                }
                break;
            case R.id.ll_wechat:
                viewPosition = 0;
                way = "1";
                setTextStatus(viewPosition);
                break;
            case R.id.ll_alipay:
                viewPosition = 1;
                way = "2";
                setTextStatus(viewPosition);
                break;
        }
    }

    /**
     * Checks run in order: empty, zero, coin loaded, above balance, above withdraw_max, channel
     * bound; the first failing one ends the call. A compareSize result of 1 is treated as the
     * amount being larger, so amount 80 against balance 50 toasts at the balance check and never
     * reaches the max check.
     */
    private void submit() {
        amount =etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            toast("提现金额不能为空");
            return;
        }
        if (ToolUtil.compareSize(amount, "0") == 0) {
            toast("提现金额不能为0");
            return;
        }
        // With no data loaded yet, this starts a fresh fetch and ends the tap without a message;
        // the user must press confirm again once it returns.
        if (coin == null) {
            getMyCoin();
            return;
        }

        if (ToolUtil.compareSize(amount, coin.getBalance()) == 1) {
            toast("提现金额不能大于可提现金额");
            return;
        }

        if (ToolUtil.compareSize(amount, coin.getWithdraw_max()) == 1) {
            toast("提现金额不能大于最大可提现金额");
            return;
        }
        // Both unbound cases open the same dialog, and showBindAlipayDialog passes viewPosition to
        // it so it knows which channel was chosen.
        if (viewPosition == 0) {
            if (bindWeixin == 0) {
                showBindAlipayDialog();
                return;
            }
        } else if (viewPosition == 1) {
            if (bindAlipay == 0) {
                showBindAlipayDialog();
                return;
            }
        }
        mCodeDialog.show();
    }

    private void initCodeDialog() {
        mCodeDialog = DialogManager.getInstance().initView(mContext, R.layout.layout_phone_verification);

        ImageView ivCancel = mCodeDialog.findViewById(R.id.iv_cancel);
        SplitEditTextView etCode = mCodeDialog.findViewById(R.id.et_code);
        TextView tvErrorText = mCodeDialog.findViewById(R.id.tv_error_text);
        TextView tvPhone = mCodeDialog.findViewById(R.id.tv_phone_text);
        TextView tvSendCode = mCodeDialog.findViewById(R.id.tv_send_code);

        // Characters 3 to 7 of the logged-in phone are replaced with "****"; getLogin() is
        // dereferenced here at creation, so a login must already be stored.
        tvPhone.setText("手机号\t\t" + ToolUtils.replaceString(HawkUtils.getLogin().getPhone(), 3, 7, "****"));
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCodeDialog.hide();
            }
        });

        // The listener receives the full code and passes the dialog's own code field and error
        // label to withdraw, so a failure is shown inside the dialog.
        etCode.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String info) {
                withdraw(info, etCode, tvErrorText);
            }
        });

        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode(tvPhone, tvSendCode);
            }
        });
    }

    private void getMyCoin() {
        APIUtils.getInstance().getMyCoin(mContext, new RxObserver<MyCoin>(mContext) {
            @Override
            public void onSuccess(MyCoin myCoin, String type) {
                coin = myCoin;

                // The balance label changes only for a non-null, non-empty balance; otherwise its
                // earlier text stays.
                if (coin.getBalance() != null && !coin.getBalance().equals("")) {
                    tvUsable.setText("可提现金额\t\t¥\t" + ToolUtil.formatDecimal(coin.getBalance()));
                }

                bindAlipay = coin.getBindAlipay();
                bindWeixin = coin.getBindWeixin();

                // Tips are rebuilt on every load from the server's time window, minimum, maximum
                // and fee percent.
                tvWithdrawTips.setText("注：提现时间每周一至周五 " + coin.getWithdraw_time() +
                        "\n每次提现金额" + coin.getWithdraw_min() + "至" + coin.getWithdraw_max() +
                        "，手续费 " + coin.getService_charge() + "%" +
                        "\n提现成功后7-15个工作日到账");
            }

            // Load errors are shown, and coin keeps its previous value, which is null on the
            // first load.
            @Override
            public void onError(String errorCode, String msg) {
                showError(errorCode, msg);
            }
        });
    }

    private void sendCode(TextView tvPhone, TextView tvSendCode) {
        String phone = HawkUtils.getLogin().getPhone();
        // "Withdraw" is the purpose value for the code request; the phone is read again from the
        // stored login.
        APIUtils.getInstance().sendCode(mContext, "Withdraw", phone,
                new RxObserver<EmptyData>(mContext, true) {
                    @Override
                    public void onSuccess(EmptyData data, String msg) {
                        String str = ToolUtils.replaceString(HawkUtils.getLogin().getPhone(), 3, 7, "****");
                        tvPhone.setText("已向您手机号" + str + "发送验证码");
                        // 1000 * 60 gives a 60000 ms countdown on the send button.
                        new CountDownTwoView(mContext, tvSendCode, 1000 * 60).start();
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        showError(errorCode, msg);
                    }
                });
    }

    private void withdraw(String code, SplitEditTextView etCode, TextView tvErrorText) {
        // Sends the amount stored by submit and the way chosen at that moment, plus a fixed label
        // string.
        APIUtils.getInstance().withdraw(mContext, code, amount, "提现",way,
                new RxObserver<Withdraw>(mContext, true) {
                    @Override
                    public void onSuccess(Withdraw withdraw, String msg) {
                        mCodeDialog.dismiss();
                        // The result travels as an extra under "withdraw_info", the key
                        // WithdrawInfoActivity reads; finish keeps back navigation from returning
                        // here.
                        mIntent.putExtra("withdraw_info", withdraw);
                        startActivity(mIntent, WithdrawInfoActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        // Clearing the boxes lets a new code be typed, which fires onInputFinished
                        // and another withdraw; the server message, or a fallback when empty, is
                        // shown in red.
                        etCode.setText("");
                        tvErrorText.setText(TextUtils.isEmpty(msg) ? "未知错误" : msg);
                        tvErrorText.setTextColor(ContextCompat.getColor(mContext, R.color.red3));
                    }
                });
    }

    private void showBindAlipayDialog() {
        new AlipayBindDialog.Builder(mContext,viewPosition).setCancelable(true).setCancelListener().show();
    }

    /**
     * INVISIBLE keeps each indicator's space in the layout. Position 2 matches no index, so both
     * indicators hide and the general title is set.
     */
    private void setTextStatus(int position) {
        for (int i = 0; i < views.length; i++) {
            if (position == i) {
                views[i].setVisibility(View.VISIBLE);
            } else {
                views[i].setVisibility(View.INVISIBLE);
            }
        }

        if (position == 0) {
            tvTitle.setText("提现至微信钱包");
        } else if (position == 1) {
            tvTitle.setText("提现至支付宝");
        }else if(position == 2){
            tvTitle.setText("提现金额");
        }
    }
}
