/*
 * Html5WebView whose own setup runs first and then replaces the WebViewClient with one that routes
 * non-http(s) links to other apps.
 */
package com.library.android.widget.html;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 含支付的 H5 页面：http(s) 链接在本控件中打开，weixin://、alipays:// 等支付链接交给对应的 App
 */
public class PayWebView extends Html5WebView {

    public PayWebView(Context context) {
        super(context);
        // Both classes name their setup init, but each is private, so the parent constructor runs
        // its own and this call runs this one.
        init();
    }

    public PayWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // 未安装对应的 App，不做处理
                }
                // True stops the WebView from loading the scheme whether or not an app took it.
                return true;
            }
        });
    }
}
