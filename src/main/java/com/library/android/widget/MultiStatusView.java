/*
 * Shows one of four placeholder states over a content area: a loading indicator, an error image
 * and text, an empty image and text, or a no-network image and text. Each show method sets the
 * visibility of the loading container, the status image, the tip text and the refresh button
 * together, makes this view visible, and then sets the image and message. showFinished hides the
 * whole view. Tapping the refresh button calls the optional LoadingListener and then switches to
 * the loading state, so the caller reloads and later calls a show method with the result.
 */
package com.library.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.library.android.R;

/**
 *
 * @Description: 多状态布局，包括加载中，加载失败，空布局，断网
 */

public class MultiStatusView extends LinearLayout {
    /**
     * Container visible only in the loading state; every other state hides it and shows the image,
     * tip and refresh views instead.
     */
    private RelativeLayout loadingView;
    private ImageView ivStatusImage;
    private TextView tvTips,tvRefresh;

    /**
     * Keeps the same text as tvTips because setMessage writes both, so getMessage returns whatever
     * the last show call or setMessage displayed.
     */
    private String message = "";
    private int image=R.drawable.ic_empty;
    /**
     * Optional; stays null until setLoadingListener is called, and the refresh click checks for
     * null before using it.
     */
    private LoadingListener loadingListener;


    public MultiStatusView(Context context) {
        this(context,null);
    }

    public MultiStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors reach this one, so every instance inflates its layout in init; attrs
     * are passed to the superclass only and are not read here.
     */
    public MultiStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below must come after it.
        inflate(getContext(), R.layout.layout_multi_status_view, this);
        loadingView = findViewById(R.id.loading_view);
        ivStatusImage = findViewById(R.id.iv_status_image);
        tvTips = findViewById(R.id.tv_tips);
        tvRefresh=findViewById(R.id.tv_refresh);
        tvRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before showLoading, so any state the listener sets
                // synchronously (for example showError) is replaced by the loading state right
                // after it returns.
                if (loadingListener!=null){
                    loadingListener.onLoadingListener(v);
                }
                showLoading();
            }
        });

    }

    /**
     * Only this view is hidden; the child visibilities stay as they were, which is why every show
     * method sets all of them again.
     */
    public void showFinished(){
        setVisibility(GONE);
    }

    /**
     * Each show method also makes this view VISIBLE, because an earlier showFinished may have set
     * it to GONE.
     */
    public void showLoading(){
        loadingView.setVisibility(VISIBLE);
        ivStatusImage.setVisibility(GONE);
        tvTips.setVisibility(GONE);
        tvRefresh.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    /**
     * Uses the built-in error image and the fixed default error text; the overload below takes the
     * text from the caller instead.
     */
    public void showError(){
        loadingView.setVisibility(GONE);
        ivStatusImage.setVisibility(VISIBLE);
        tvTips.setVisibility(VISIBLE);
        tvRefresh.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        ivStatusImage.setImageResource(R.drawable.ic_error);
        setMessage("呀，加载失败了(´･_･`)");
    }

    public void showError(String msg){
        loadingView.setVisibility(GONE);
        ivStatusImage.setVisibility(VISIBLE);
        tvTips.setVisibility(VISIBLE);
        tvRefresh.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        ivStatusImage.setImageResource(R.drawable.ic_error);
        setMessage(msg);
    }


    /**
     * The four showEmpty overloads differ only in where the image and text come from: a missing
     * image argument falls back to R.drawable.ic_empty, and a missing msg falls back to the fixed
     * default empty text.
     */
    public void showEmpty(){
        loadingView.setVisibility(GONE);
        ivStatusImage.setVisibility(VISIBLE);
        tvTips.setVisibility(VISIBLE);
        tvRefresh.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        ivStatusImage.setImageResource(R.drawable.ic_empty);
        setMessage("空空如也，啥都没有(-_-)");
    }

    public void showEmpty(@DrawableRes int image){
        loadingView.setVisibility(GONE);
        ivStatusImage.setVisibility(VISIBLE);
        tvTips.setVisibility(VISIBLE);
        tvRefresh.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        ivStatusImage.setImageResource(image);
        setMessage("空空如也，啥都没有(-_-)");
    }

    public void showEmpty(String msg){
        loadingView.setVisibility(GONE);
        ivStatusImage.setVisibility(VISIBLE);
        tvTips.setVisibility(VISIBLE);
        tvRefresh.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        ivStatusImage.setImageResource(R.drawable.ic_empty);
        setMessage(msg);
    }

    public void showEmpty(@DrawableRes int image,String msg){
        loadingView.setVisibility(GONE);
        ivStatusImage.setVisibility(VISIBLE);
        tvTips.setVisibility(VISIBLE);
        tvRefresh.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        ivStatusImage.setImageResource(image);
        setMessage(msg);
    }


    /**
     * Same layout as the error state but with the no-network image; there is no overload without a
     * message.
     */
    public void showNotNetwork(String msg){
        loadingView.setVisibility(GONE);
        ivStatusImage.setVisibility(VISIBLE);
        tvTips.setVisibility(VISIBLE);
        tvRefresh.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        ivStatusImage.setImageResource(R.drawable.ic_not_net);
        setMessage(msg);
    }

    /**
     * 设置刷新文案
     * @param msg
     */
    public void setRefreshText(String msg){
        tvRefresh.setText(msg);
    }

    /**
     * 设置刷新颜色
     * @param color
     */
    public void setRefreshTextColor(@ColorRes int color){
        // color is a color resource id, not a color int; ContextCompat resolves it to the actual
        // color against this view's context.
        tvRefresh.setTextColor(ContextCompat.getColor(getContext(),color));
    }

    /***
     * 设置刷新背景
     * @param background
     */
    public void setRefreshBackground(@DrawableRes int background){
        tvRefresh.setBackgroundResource(background);
    }

    /**
     * 获取文案
     * @return
     */
    public String getMessage() {
        return message;
    }

    /**
     * 设置文案
     * @param message
     */
    public void setMessage(String message) {
        this.message = message;
        tvTips.setText(message);
    }

    /***
     * 获取刷新事件
     * @return
     */
    public LoadingListener getLoadingListener() {
        return loadingListener;
    }

    /**
     * 设置刷新事件
     * @param loadingListener
     */
    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Called from the refresh button click with the clicked view, before the view switches to the
     * loading state.
     */
    public interface LoadingListener{
        void onLoadingListener(View view);
    }
}
