/*
 * Centered message dialog whose Builder creates every view up front; setters change those views
 * directly, and show() only settles which buttons are visible before displaying. The positive
 * button is always present, defaulting to the label 确定 with no callback, while the negative button
 * and its divider appear only after setNegativeButton.
 */
package com.library.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.android.R;
import com.library.android.utils.DimenUtils;

/**
 * 提示对话框：消息、可选的提示语、取消与确定按钮
 */
public class AlertDialog {

    public static class Builder {
        private Dialog dialog;
        private TextView tvMsg, tvTip, tvNegative, tvPositive;
        private View vLine;
        private boolean showNegative = false;

        /**
         * Width example: a 1080-pixel screen yields a dialog 864 pixels wide.
         */
        public Builder(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_alert_dialog, null);
            LinearLayout llLayout = view.findViewById(R.id.ll_alert_layout);
            tvMsg = view.findViewById(R.id.tv_alert_msg);
            tvTip = view.findViewById(R.id.tv_alert_tip);
            tvNegative = view.findViewById(R.id.tv_alert_negative);
            tvPositive = view.findViewById(R.id.tv_alert_positive);
            vLine = view.findViewById(R.id.v_alert_line);
            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(view);
            // 宽度为屏幕的 80%
            llLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (DimenUtils.getScreenWidth(context) * 0.8),
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // Installing a default positive handler means the button closes the dialog even if
            // setPositiveButton is never called.
            setPositiveButton("确定", null);
        }

        public Builder setMsg(String msg) {
            tvMsg.setText(msg);
            return this;
        }

        /**
         * isShow 为 true 时在消息下方显示 tip
         */
        public Builder setTip(boolean isShow, String tip) {
            // Text is set in both cases; only visibility follows isShow.
            tvTip.setText(tip);
            tvTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // Controls whether the back key and outside touches can close the dialog.
            dialog.setCancelable(cancelable);
            return this;
        }

        /**
         * 按钮点击先关闭对话框，再回调 listener（可为 null）
         */
        public Builder setNegativeButton(String text, final View.OnClickListener listener) {
            // Only this flag makes the negative button appear; it is read in show(), so calling
            // this after show() has no visible effect until show() runs again.
            showNegative = true;
            tvNegative.setText(text);
            tvNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) listener.onClick(v);
                }
            });
            return this;
        }

        public Builder setPositiveButton(String text, final View.OnClickListener listener) {
            tvPositive.setText(text);
            tvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss runs first, so the dialog is already closing when the callback runs;
                    // a null listener just closes it.
                    dialog.dismiss();
                    if (listener != null) listener.onClick(v);
                }
            });
            return this;
        }

        /**
         * 未设置取消按钮时只显示确定按钮
         */
        public void show() {
            tvNegative.setVisibility(showNegative ? View.VISIBLE : View.GONE);
            vLine.setVisibility(showNegative ? View.VISIBLE : View.GONE);
            dialog.show();
        }
    }
}
