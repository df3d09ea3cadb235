package com.valvador.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valvador.app.R;

/**
 * Bottom sheet for choosing how to pay a wallet recharge: WeChat or Alipay. It only reports the
 * choice and closes; the caller starts the payment.
 */
public class RechargeMethodPopup extends PopupWindow implements View.OnClickListener {

    private CallBackClickListener callBackClickListener;

    public RechargeMethodPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_recharge_method, null);
        view.findViewById(R.id.iv_cancel).setOnClickListener(this);
        view.findViewById(R.id.ll_we_chat_pay).setOnClickListener(this);
        view.findViewById(R.id.ll_ali_pay).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.AnimBottom);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (callBackClickListener != null) {
            if (id == R.id.ll_we_chat_pay) {
                callBackClickListener.onWeChatPayClickListener();
            } else if (id == R.id.ll_ali_pay) {
                callBackClickListener.onAliPayClickListener();
            }
        }
        dismiss();
    }

    public void setCallBackClickListener(CallBackClickListener callBackClickListener) {
        this.callBackClickListener = callBackClickListener;
    }

    public interface CallBackClickListener {
        void onWeChatPayClickListener();

        void onAliPayClickListener();
    }
}
