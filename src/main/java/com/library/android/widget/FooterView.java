/*
 * List footer that inflates its own layout into itself and switches between a spinner with text
 * and text alone; every state change goes through show(), which also makes the footer visible
 * again after isFinished() hid it.
 */
package com.library.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.android.R;

/**
 * 列表底部状态：加载中、为空、出错，加载完成时隐藏
 */
public class FooterView extends LinearLayout {
    private ProgressBar progressBar;
    private TextView tvFooter;

    public FooterView(Context context) {
        this(context, null);
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.layout_footer_view, this);
        progressBar = findViewById(R.id.pb_footer);
        tvFooter = findViewById(R.id.tv_footer);
    }

    public void isProgress() {
        show(true, "加载中...");
    }

    public void isFinished() {
        // Hides the whole footer, spinner and text together.
        setVisibility(GONE);
    }

    public void isEmpty() {
        show(false, "暂无数据");
    }

    public void isEmpty(String msg) {
        show(false, msg);
    }

    public void isError(String msg) {
        // Same display as an empty state: no spinner, only the message.
        show(false, msg);
    }

    public void setTextColor(int color) {
        tvFooter.setTextColor(color);
    }

    private void show(boolean progress, String msg) {
        progressBar.setVisibility(progress ? VISIBLE : GONE);
        tvFooter.setText(msg);
        setVisibility(VISIBLE);
    }
}
