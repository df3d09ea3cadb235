/*
 * Builds a dialog with an optional text field and optional positive and negative buttons, all
 * inside a card that is 85% of the display width. Every part starts hidden. Each setter records
 * that its part is wanted, and setLayout shows those parts only when create or show is called. The
 * positive button passes the trimmed text to its listener before dismissing, while the negative
 * button dismisses first and then calls its own listener.
 */
package com.valvador.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valvador.app.R;
import com.library.android.widget.ClearEditText;

public class EditTextDialog {

    public static class Builder {
        private Context context;
        private Dialog dialog;
        private ClearEditText ed_text;
        private TextView btn_pos;
        private TextView btn_neg;
        private Display display;
        private CardView lLayout_bg;
        private OnBtnClickListener onBtnClickListener;

        private boolean showEdit = false;
        private boolean showPosBtn = false;
        private boolean showNegBtn = false;

        /**
         * Views are hidden here so that only the parts requested through the setters appear once
         * setLayout runs.
         */
        public Builder(Context context) {
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            display = windowManager.getDefaultDisplay();

            View v = LayoutInflater.from(context).inflate(R.layout.layout_edittext_dialog, null);
            lLayout_bg = (CardView) v.findViewById(R.id.lLayout_bg);
            ed_text = (ClearEditText) v.findViewById(R.id.txt_msg);
            ed_text.setVisibility(View.GONE);
            btn_pos = (TextView) v.findViewById(R.id.btn_pos);
            btn_pos.setVisibility(View.GONE);
            btn_neg = (TextView) v.findViewById(R.id.btn_neg);
            btn_neg.setVisibility(View.GONE);

            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(v);
            // For example, a display 1080 px wide gives a card 918 px wide.
            lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                    (int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        }

        public Builder setCancelable(boolean isCancelable) {
            dialog.setCancelable(isCancelable);
            return this;
        }

        /**
         * An empty hint falls back to "标题" (title), and any other value, null included, is set as
         * given.
         */
        public Builder setEditHint(String editContent) {
            showEdit = true;
            if ("".equals(editContent)) {
                ed_text.setHint("标题");
            } else {
                ed_text.setHint(editContent);
            }
            return this;
        }

        public Builder setInputType(int inputType) {
            ed_text.setInputType(inputType);
            return this;
        }

        /**
         * An empty label falls back to "确定" (OK).
         */
        public Builder setPositiveButton(String name,
                                         final OnBtnClickListener listener) {
            showPosBtn = true;
            if ("".equals(name)) {
                btn_pos.setText("确定");
            } else {
                btn_pos.setText(name);
            }
            btn_pos.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The text is trimmed before it reaches the listener, so input made only of
                    // spaces arrives as an empty string.
                    String content = ed_text.getText().toString().trim();
                    if (listener != null)
                        listener.onBtnClickListener(content);
                    dialog.dismiss();
                }
            });
            return this;
        }

        /**
         * An empty label falls back to "取消" (cancel), and a null listener only closes the dialog.
         */
        public Builder setNegativeButton(String name,
                                         final View.OnClickListener listener) {
            showNegBtn = true;
            if ("".equals(name)) {
                btn_neg.setText("取消");
            } else {
                btn_neg.setText(name);
            }
            btn_neg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null)
                        listener.onClick(v);
                }
            });
            return this;
        }

        /**
         * Only turns parts visible and never hides them, so calling it several times through
         * create and show has no further visible effect.
         */
        private void setLayout() {
            if (showEdit) {
                ed_text.setVisibility(View.VISIBLE);
            }

            if (showPosBtn) {
                btn_pos.setVisibility(View.VISIBLE);
            }

            // Makes sure a visible negative button always closes the dialog, by adding a plain
            // dismiss listener if none is attached.
            if (showNegBtn) {
                btn_neg.setVisibility(View.VISIBLE);
                if (!btn_neg.hasOnClickListeners()) {
                    btn_neg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        }

        public Dialog create() {
            setLayout();
            return dialog;
        }

        public void show() {
            setLayout();
            dialog.show();
        }

        /**
         * Receives the trimmed contents of the text field when the positive button is tapped.
         */
        public interface OnBtnClickListener {
            public void onBtnClickListener(String content);
        }

        public OnBtnClickListener getOnBtnClickListener() {
            return onBtnClickListener;
        }

        public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
            this.onBtnClickListener = onBtnClickListener;
        }
    }
}
