/*
 * Shows a prompt with a title, a message and a left and right text button inside an AlertDialog.
 * Views are inflated in the constructor so the text and colour setters work before show, while
 * click handlers are attached in onCreate and forward to an OnPromptListener read at click time.
 * The buttons do not dismiss the dialog themselves, so the listener is responsible for closing it.
 */
package com.valvador.ericsson.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvador.ericsson.common.R;

public class PromptDialog extends AlertDialog {
    private TextView tvTitle, tvLeft, tvRight, tvMsg;
    /**
     * May be set or replaced at any time; with no listener set, both buttons do nothing.
     */
    private OnPromptListener listener;

    public PromptDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        initEvent();
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getWindow().setAttributes(attributes);
    }

    public void setTitle(String title) {
        if (tvTitle != null) tvTitle.setText(title);
    }

    /**
     * Overrides the dialog's own title setter so a resource title goes to the layout's title view
     * rather than the AlertDialog title area.
     */
    @Override
    public void setTitle(int msg) {
        if (tvTitle != null) tvTitle.setText(msg);
    }

    public void setLeftText(String msg) {
        if (tvLeft != null) tvLeft.setText(msg);
    }

    public void setLeftText(int msg) {
        if (tvLeft != null) tvLeft.setText(msg);
    }

    public void setRightText(String msg) {
        if (tvRight != null) tvRight.setText(msg);
    }

    public void setRightText(int msg) {
        tvRight.setText(msg);
    }

    public void setLeftColor(int color) {
        if (tvLeft != null) tvLeft.setTextColor(color);
    }

    public void setMessage(int msg) {
        if (tvMsg != null) tvMsg.setText(msg);
    }

    public void setMessage(String msg) {
        if (tvMsg != null) tvMsg.setText(msg);
    }

    public void setRightColor(int color) {
        if (tvRight != null) tvRight.setTextColor(color);
    }

    /**
     * Single-button mode hides the left button and also makes the dialog non-cancelable, so back
     * presses and outside taps cannot close it and the right button is the only way out; false
     * restores both.
     */
    public void setShowSingle(boolean isShowSingle) {
        if (isShowSingle) {
            if (tvLeft != null) tvLeft.setVisibility(View.GONE);
            setCancelable(false);
        } else {
            setCancelable(true);
            if (tvLeft != null) tvLeft.setVisibility(View.VISIBLE);
        }
    }

    public interface OnPromptListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }

    /**
     * Runs from onCreate, after initView has already found both views in the constructor.
     */
    private void initEvent() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onLeftClick(view);
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onRightClick(view);
            }
        });
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_prompt, null);
        setView(view);
        tvTitle = view.findViewById(R.id.tv_prompt_title);
        tvLeft = view.findViewById(R.id.tv_prompt_left);
        tvRight = view.findViewById(R.id.tv_prompt_right);
        tvMsg = view.findViewById(R.id.tv_prompt_msg);
    }

    public void setOnPromptListener(OnPromptListener listener) {
        this.listener = listener;
    }

}
