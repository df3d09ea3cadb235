/*
 * WebView set up for mobile pages: JavaScript and DOM storage on, wide viewport with overview mode
 * so a page fits the screen width, and utf-8 as the fallback text encoding.
 */
package com.library.android.widget.html;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 显示 H5 页面的 WebView：开启 JavaScript 与 DOM 存储，页面内的链接在本控件中打开
 */
public class Html5WebView extends WebView {

    public Html5WebView(Context context) {
        super(context);
        init();
    }

    public Html5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings ws = getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDefaultTextEncodingName("utf-8");
        // Any WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser app.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
    }
}
