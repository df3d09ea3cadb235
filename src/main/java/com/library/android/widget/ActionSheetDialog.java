/*
 * Bottom-anchored list dialog built in two stages: the Builder constructor inflates the layout and
 * creates the Dialog, and show() turns the current items into rows and displays it. Setters only
 * store or apply values, so items and the listener can be set in any order before show(). Tapping
 * a row or the cancel view dismisses the dialog.
 */
package com.library.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.android.R;
import com.library.android.utils.DimenUtils;

/**
 * 底部弹出的选项列表
 */
public class ActionSheetDialog {

    public static class Builder {
        private Context context;
        private Dialog dialog;
        private TextView tvTitle;
        private LinearLayout llContent;
        private String[] items = new String[0];
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
            View view = LayoutInflater.from(context).inflate(R.layout.layout_action_sheet_dialog, null);
            // A minimum width equal to the screen width makes the sheet span the whole bottom
            // edge.
            view.setMinimumWidth(DimenUtils.getScreenWidth(context));
            tvTitle = view.findViewById(R.id.tv_sheet_title);
            llContent = view.findViewById(R.id.ll_sheet_content);
            view.findViewById(R.id.tv_sheet_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dialog is assigned a few lines below; the click can only arrive after that,
                    // so it is non-null here.
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(context, R.style.AlertDialogStyle);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        }

        public Builder setTitle(String title) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder addSheetItem(String[] items) {
            // Replaces the previous array rather than appending to it.
            this.items = items;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 点击选项先关闭对话框，再回调选项的位置与文字
         */
        public void show() {
            // Row height is 48dp in pixels, e.g. 144 at a density of 3.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    context.getResources().getDisplayMetrics());
            // Clearing first keeps repeated show() calls from stacking duplicate rows.
            llContent.removeAllViews();
            for (int i = 0; i < items.length; i++) {
                final int position = i;
                TextView textView = new TextView(context);
                textView.setText(items[i]);
                textView.setGravity(Gravity.CENTER);
                // 16 is in scaled pixels, the default unit of setTextSize.
                textView.setTextSize(16);
                textView.setTextColor(0xFF333333);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The row's index is captured per iteration, so each click reports its own
                        // position and text.
                        if (listener != null) listener.onItemClick(position, items[position]);
                    }
                });
                llContent.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            dialog.show();
        }

        public interface OnItemClickListener {
            void onItemClick(int position, String text);
        }
    }
}
