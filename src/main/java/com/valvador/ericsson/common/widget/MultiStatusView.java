/*
 * Adds a progress bar, an empty-text view and an error-text view as extra children only the first
 * time each state is asked for, then switches child visibility. Either one state child is visible,
 * or every other child is. show() tells the page's own children apart from the three state
 * children by comparing references against the three fields. The empty and error click handlers
 * read their listener fields at click time, so setEmptyClickListener and setErrorClickListener may
 * be called before or after the state is first shown.
 */
package com.valvador.ericsson.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a page's content and shows it, or in its place a loading, empty or error state. The empty
 * and error states are clickable to reload.
 */
public class MultiStatusView extends FrameLayout {

    private View loadingView;
    private TextView emptyView;
    private TextView errorView;
    private OnClickListener emptyClickListener;
    private OnClickListener errorClickListener;

    public MultiStatusView(Context context) {
        this(context, null);
    }

    public MultiStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        // Null selects the content: every non-status child becomes visible and all status children
        // are hidden.
        show(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            ProgressBar progressBar = new ProgressBar(getContext());
            // Created once and reused afterwards, so repeated showLoading() calls add no duplicate
            // children.
            loadingView = addStatusView(progressBar);
        }
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = (TextView) addStatusView(createTextView("暂无数据"));
            // Forwards to whatever emptyClickListener holds when the click happens, and does
            // nothing while it is null.
            emptyView.setOnClickListener(v -> {
                if (emptyClickListener != null) {
                    emptyClickListener.onClick(v);
                }
            });
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = (TextView) addStatusView(createTextView("加载失败，点击重试"));
            // Same late lookup as the empty view: a listener set after the first showError() still
            // receives the click.
            errorView.setOnClickListener(v -> {
                if (errorClickListener != null) {
                    errorClickListener.onClick(v);
                }
            });
        }
        show(errorView);
    }

    public void setEmptyClickListener(OnClickListener listener) {
        this.emptyClickListener = listener;
    }

    public void setErrorClickListener(OnClickListener listener) {
        this.errorClickListener = listener;
    }

    private TextView createTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private View addStatusView(View view) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Text states get MATCH_PARENT, so the centered text sits mid-frame and the whole area
        // takes clicks. The progress bar keeps its own size and is centered instead.
        if (!(view instanceof TextView)) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        addView(view, params);
        return view;
    }

    /**
     * Shows the given state view alone, or the content when it is null.
     */
    private void show(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Status children are recognised by reference, so any other child counts as content.
            boolean isStatus = child == loadingView || child == emptyView || child == errorView;
            if (statusView == null) {
                child.setVisibility(isStatus ? GONE : VISIBLE);
            } else {
                child.setVisibility(child == statusView ? VISIBLE : GONE);
            }
        }
        // The frame itself is made visible too, so any show call also reveals a hidden
        // MultiStatusView.
        setVisibility(VISIBLE);
    }
}
