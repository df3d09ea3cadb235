/*
 * Builds a hint dialog sized to 90% of the screen, with a close icon and a text that asks the
 * caller to open another screen. The intended order is to construct the Builder, optionally call
 * setCancelable, call setCancelListener to wire both clicks, set the listener, and then show.
 * Until setCancelListener is called, neither view responds to taps.
 */
package com.valvador.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvador.app.R;
import com.library.android.utils.DimenUtils;

public class WithdrawHintDialog {

    public static class Builder implements
            android.view.View.OnClickListener {
        private Context context;
        private Dialog dialog;
        private LinearLayout llLayout;
        private ImageView cancel;
        private TextView tv_certification_state;
        private TextView tv_certification;
        /**
         * Must be set before the certification text is tapped, because onClick calls it without a
         * null check.
         */
        private OnClickListener onClickListener;

        public Builder(Context context) {
            this.context = context;
            View view = LayoutInflater.from(context).inflate(R.layout.layout_withdraw_hint, null);
            llLayout = (LinearLayout) view.findViewById(R.id.ll_layout);
            cancel = (ImageView) view.findViewById(R.id.iv_cancel);
            tv_certification_state = (TextView) view.findViewById(R.id.tv_certification_state);
            tv_certification = (TextView) view.findViewById(R.id.tv_certification);
            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(view);
            // Sized from the screen, not the window; for example, a 1080x1920 screen gives
            // 972x1728 pixels after the int cast truncates.
            llLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    (int) (DimenUtils.getScreenWidth(context) * 0.9), (int) (DimenUtils.getScreenHeight(context) * 0.9)));
        }

        public Builder setCancelable(boolean isCancelable) {
            dialog.setCancelable(isCancelable);
            return this;
        }

        /**
         * The close icon dismisses directly, while the certification text routes through this
         * Builder's onClick.
         */
        public Builder setCancelListener() {
            cancel.setOnClickListener(view -> dialog.dismiss());
            tv_certification.setOnClickListener(this);
            return this;
        }

        public void show() {
            dialog.show();
        }

        @Override
        public void onClick(View view) {
            // Only tv_certification is handled; any other id does nothing.
            switch (view.getId()) {
                case R.id.tv_certification:
                    onClickListener.onStartActivity("身份认证");
                    dialog.dismiss();
                    break;
            }

        }

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        /**
         * Receives the fixed title 身份认证 when the certification text is tapped, just before the
         * dialog closes.
         */
        public interface OnClickListener {
            void onStartActivity(String title);
        }
    }
}
