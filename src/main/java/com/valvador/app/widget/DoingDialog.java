/*
 * Builds and shows a dialog that contains a single image loaded from a URL, with its width fixed
 * to 90% of the screen. Tapping the image dismisses the dialog and then runs an optional listener.
 * The cancel icon closes the dialog only after setCancelListener has been called. The setters act
 * directly on the dialog created in the constructor and return the builder so that calls can be
 * chained.
 */
package com.valvador.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvador.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.library.android.utils.DimenUtils;

public class DoingDialog {

    public static class Builder {
        private Context context;
        private Dialog dialog;
        private LinearLayout llLayout;
        private ImageView imageView;
        private ImageView cancel;

        /**
         * The dialog and its views are created here, so every setter changes the live dialog. For
         * example, a 1080 px wide screen gives a layout width of 972 px.
         */
        public Builder(Context context) {
            this.context = context;
            View view = LayoutInflater.from(context).inflate(R.layout.layout_doing_dialog, null);
            llLayout = view.findViewById(R.id.ll_layout);
            cancel = view.findViewById(R.id.iv_cancel);
            imageView = view.findViewById(R.id.iv_doing_image);
            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(view);
            llLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (DimenUtils.getScreenWidth
                    (context) * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT));
        }


        public Builder setCancelable(boolean isCancelable) {
            dialog.setCancelable(isCancelable);
            return this;
        }


        /**
         * The image loads asynchronously, and the blue colour resource is drawn in its place if
         * the load fails.
         */
        public Builder setImageUrl(String url) {
            Glide.with(context).load(url).apply(new RequestOptions()
                    .error(R.color.blue)).into(imageView);
            return this;
        }

        /**
         * The dialog is dismissed before the caller's listener runs, and a null listener just
         * dismisses.
         */
        public Builder setDoneListener(final View.OnClickListener listener) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (listener != null)
                        listener.onClick(view);
                }
            });
            return this;
        }

        /**
         * Until this is called, tapping the cancel icon does nothing.
         */
        public Builder setCancelListener() {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            return this;
        }

        public void show() {
            dialog.show();
        }
    }
}
