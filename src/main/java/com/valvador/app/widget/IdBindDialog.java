/*
 * Builds a dialog whose bind text opens AuthenticationActivity. The Builder inflates the layout
 * and creates the dialog in its constructor. setCancelable and setCancelListener return the
 * builder so calls can be chained, and show displays the dialog.
 */
package com.valvador.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvador.app.R;
import com.valvador.app.ui.user.more.AuthenticationActivity;
import com.library.android.utils.DimenUtils;

public class IdBindDialog {
    public static class Builder {
        private Context context;

        private Dialog dialog;
        private LinearLayout llLayout;
        private TextView bind;

        public Builder(Context context) {
            this.context = context;

            View view = LayoutInflater.from(context).inflate(R.layout.layout_id_binds, null);

            llLayout = view.findViewById(R.id.ll_layout);
            bind = view.findViewById(R.id.tv_bind);

            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(view);

            // The inner layout is the full screen width and 60% of the screen height; on a
            // 1920-pixel-high screen that is 1152 pixels.
            llLayout.setLayoutParams(new FrameLayout.LayoutParams(DimenUtils.getScreenWidth(context),
                    (int) (DimenUtils.getScreenHeight(context) * 0.6)));
        }

        public Builder setCancelable(boolean isCancelable) {
            dialog.setCancelable(isCancelable);
            return this;
        }

        /**
         * Wires the bind text: a tap starts AuthenticationActivity and closes the dialog. Until
         * this is called, the bind text has no click handler.
         */
        public Builder setCancelListener() {
            bind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AuthenticationActivity.class));
                    dialog.dismiss();
                }
            });

            return this;
        }

        /**
         * Call this after the setters so the dialog opens with its handler and cancel setting in
         * place.
         */
        public void show() {
            dialog.show();
        }
    }
}
