package com.valvador.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvador.app.R;

/**
 * Notice shown when a withdrawal goes to an account that is not bound yet: position 0 is the
 * WeChat wallet, 1 Alipay.
 */
public class AlipayBindDialog {

    public static class Builder {
        private Dialog dialog;
        private View cancel;
        private View confirm;

        public Builder(Context context, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_alipay_bind, null);
            cancel = view.findViewById(R.id.iv_cancel);
            confirm = view.findViewById(R.id.tv_confirm);
            ((TextView) view.findViewById(R.id.tv_content)).setText(position == 0
                    ? "您还没有绑定微信账号，请先绑定微信后再提现" : "您还没有绑定支付宝账号，请先绑定支付宝后再提现");
            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(view);
        }

        public Builder setCancelable(boolean isCancelable) {
            dialog.setCancelable(isCancelable);
            return this;
        }

        /**
         * Lets the close icon and the button dismiss the notice.
         */
        public Builder setCancelListener() {
            cancel.setOnClickListener(v -> dialog.dismiss());
            confirm.setOnClickListener(v -> dialog.dismiss());
            return this;
        }

        public void show() {
            dialog.show();
        }
    }
}
