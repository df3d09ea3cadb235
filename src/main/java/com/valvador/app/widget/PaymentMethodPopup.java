package com.valvador.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvador.app.R;

/**
 * Bottom sheet for choosing how to pay an order: learning coins (with the user's balance), WeChat,
 * Alipay or UnionPay. It only reports the choice and closes; the caller starts the payment.
 */
public class PaymentMethodPopup extends PopupWindow implements View.OnClickListener {

    private CallBackClickListener callBackClickListener;

    public PaymentMethodPopup(Context context, String balance, String price) {
        this(context, R.layout.popup_payment_method);
        ((TextView) getContentView().findViewById(R.id.tv_price)).setText("¥" + price);
        ((TextView) getContentView().findViewById(R.id.tv_balance)).setText("余额\t¥" + balance);
    }

    /**
     * A sheet of the given layout: each pay row it holds reports its id to onPayClick, after which
     * the sheet closes, as it does on the close icon.
     */
    protected PaymentMethodPopup(Context context, int layoutRes) {
        super(context);
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        for (int id : new int[]{R.id.iv_cancel, R.id.ll_learn_coin_pay, R.id.ll_we_chat_pay, R.id.ll_ali_pay, R.id.ll_union_pay}) {
            View row = view.findViewById(id);
            if (row != null) {
                row.setOnClickListener(this);
            }
        }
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
        onPayClick(v.getId());
        dismiss();
    }

    protected void onPayClick(int id) {
        if (callBackClickListener == null) {
            return;
        }
        if (id == R.id.ll_learn_coin_pay) {
            callBackClickListener.onLearnCoinPayClickListener();
        } else if (id == R.id.ll_we_chat_pay) {
            callBackClickListener.onWeChatPayClickListener();
        } else if (id == R.id.ll_ali_pay) {
            callBackClickListener.onAliPayClickListener();
        } else if (id == R.id.ll_union_pay) {
            callBackClickListener.onUnionPayClickListener();
        }
    }

    public void setCallBackClickListener(CallBackClickListener callBackClickListener) {
        this.callBackClickListener = callBackClickListener;
    }

    public interface CallBackClickListener {
        void onLearnCoinPayClickListener();

        void onWeChatPayClickListener();

        void onAliPayClickListener();

        void onUnionPayClickListener();
    }
}
