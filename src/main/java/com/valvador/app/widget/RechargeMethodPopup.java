package com.valvador.app.widget;

import android.content.Context;

import com.valvador.app.R;

/**
 * Bottom sheet for choosing how to pay a wallet recharge: WeChat or Alipay. Like
 * PaymentMethodPopup it only reports the choice and closes; the caller starts the payment.
 */
public class RechargeMethodPopup extends PaymentMethodPopup {

    private CallBackClickListener callBackClickListener;

    public RechargeMethodPopup(Context context) {
        super(context, R.layout.popup_recharge_method);
    }

    @Override
    protected void onPayClick(int id) {
        if (callBackClickListener == null) {
            return;
        }
        if (id == R.id.ll_we_chat_pay) {
            callBackClickListener.onWeChatPayClickListener();
        } else if (id == R.id.ll_ali_pay) {
            callBackClickListener.onAliPayClickListener();
        }
    }

    public void setCallBackClickListener(CallBackClickListener callBackClickListener) {
        this.callBackClickListener = callBackClickListener;
    }

    public interface CallBackClickListener {
        void onWeChatPayClickListener();

        void onAliPayClickListener();
    }
}
