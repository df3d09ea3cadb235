/*
 * Bottom-sheet dialog with two choices and a cancel option, all reported through a single
 * OnSexChooseListener. The constructor runs initView before initListener, because the click
 * handlers use the views that initView looks up. No handler dismisses the dialog; each one passes
 * the dialog to the listener, which has to close it.
 */
package com.valvador.ericsson.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvador.ericsson.common.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SexChooseDialog extends BottomSheetDialog {

    private TextView tvMan;
    private TextView tvWoman;
    private TextView tvCancel;

    public SexChooseDialog(Context context) {
        super(context);
        initView(context);
        initListener();
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSexChooseListener != null) {
                    onSexChooseListener.onCancel(SexChooseDialog.this);
                }
            }
        });
        tvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSexChooseListener != null) {
                    // The man option reports 0 and the woman option reports 1; these are the only
                    // codes onChoose receives.
                    onSexChooseListener.onChoose(SexChooseDialog.this, 0);
                }
            }
        });
        tvWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSexChooseListener != null) {
                    onSexChooseListener.onChoose(SexChooseDialog.this, 1);
                }
            }
        });
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sex_choose, null);
        setContentView(view);

        // Looked up through the window after setContentView, once the bottom sheet frame holds the
        // content; making the frame transparent leaves only the inflated layout's own background
        // visible.
        View frameLayout = getWindow().findViewById(R.id.design_bottom_sheet);
        frameLayout.setBackgroundResource(android.R.color.transparent);

        tvMan = (TextView) view.findViewById(R.id.tv_man);
        tvWoman = (TextView) view.findViewById(R.id.tv_woman);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

    }

    /**
     * Null until set; every handler checks it, so taps before then do nothing.
     */
    private OnSexChooseListener onSexChooseListener;

    public void setOnSexChooseListener(OnSexChooseListener onSexChooseListener) {
        this.onSexChooseListener = onSexChooseListener;
    }

    public interface OnSexChooseListener {
        void onChoose(SexChooseDialog dialog, int sex);

        void onCancel(SexChooseDialog dialog);
    }
}
