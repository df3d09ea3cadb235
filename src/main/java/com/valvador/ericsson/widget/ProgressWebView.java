/*
 * A WebView that draws its own thin horizontal progress bar at its top edge and turns on settings
 * for script-heavy pages. These include JavaScript, DOM storage, the database, the app cache, zoom
 * without on-screen controls, and a wide viewport. Two private clients report through the optional
 * WebViewIf callback: the chrome client passes on load progress and the page title with the
 * current URL, and also shows or hides the bar. Each loadUrl call decides whether the "Android"
 * script bridge is exposed. A shared instance is available through getInstance, created on the
 * first call with the context given then.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.app.BaseApi;

/**
 * 进度条的WebView
 */
public class ProgressWebView extends WebView {

    private Context mContext;
    private MWebChromeClient mChromeClient;
    private MWebViewClient mViewClient;
    /**
     * time1 holds the time at which the most recent page started loading.
     */
    private long time1, time2;
    private ProgressBar progressBar;
    /**
     * Bar height in pixels; initView reads it once, when the bar is created.
     */
    private int progressBarHeight = 1;
    private WebViewIf webViewIf;
    private JsObject jsObject = null;

    public interface WebViewIf {
        /**
         * title，浏览器title<br/>
         * url，浏览器的loadurl
         *
         * @param title
         * @param url
         */
        public void onWebViewTitleAndUrl(String title, String url);

        /**
         * 隐藏或显示标题栏.
         *
         * @param hideOrShow
         */
        public void closeTitleBar(boolean hideOrShow);

        /**
         * webview onProgressChanged 网页加载进度.
         *
         * @param loadProgress
         */
        public void onWebViewLoadProgress(int loadProgress);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public ProgressWebView(Context context) {
        super(context);
        this.initView(context);
    }

    /**
     * volatile together with the double-checked lock in getInstance lets other threads see a fully
     * built instance; later calls return that first instance and ignore their context argument.
     */
    private static volatile ProgressWebView instance;

    public static ProgressWebView getInstance(Context mContext) {
        if (instance == null) {
            synchronized (ProgressWebView.class) {
                if (instance == null) {
                    instance = new ProgressWebView(mContext);
                }
            }
        }
        return instance;
    }

    public MWebChromeClient getMChromeClient() {
        return mChromeClient;
    }

    public MWebViewClient getMViewClient() {
        return mViewClient;
    }

    private void initView(Context context) {
        this.mContext = context;

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // AbsoluteLayout parameters place the bar at x 0, y 0 inside the WebView, across its full
        // width.
        progressBar.setLayoutParams(new android.widget.AbsoluteLayout.LayoutParams(
                android.widget.AbsoluteLayout.LayoutParams.MATCH_PARENT, progressBarHeight, 0, 0));
        Drawable drawable = context.getResources().getDrawable(R.drawable.shape_progress_bar);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);

        WebSettings ws = getSettings();

        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置可以访问文件
        ws.setAllowFileAccess(true);
        // 是否自适应
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置可以支持缩放
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setDefaultTextEncodingName("utf-8");

        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        // 41943040 bytes is 40 × 1024 × 1024, that is, 40 MiB.
        ws.setAppCacheMaxSize(41943040L);
        ws.setAppCacheEnabled(true);

        mChromeClient = new MWebChromeClient();
        mViewClient = new MWebViewClient();

        setWebChromeClient(mChromeClient);
        setWebViewClient(mViewClient);
    }

    @Override
    public void loadUrl(String url) {
        // The bridge is given only to the app's own pages: the bundled ones and the API server's.
        if (url != null && (url.startsWith("file:////android_asset/") || url.startsWith(BaseApi.BASE_API))) {
            // A new JsObject is created for each matching load and tied to this view and its
            // context. Removing the interface for any other URL stops a bridge added for an
            // earlier page from staying on.
            jsObject = new JsObject(mContext, this);
            addJavascriptInterface(jsObject, "Android");
        } else {
            removeJavascriptInterface("Android");
        }
        super.loadUrl(url);
    }

    /**
     * These getters return the private client instances kept in the fields.
     */
    @Override
    public WebChromeClient getWebChromeClient() {
        return mChromeClient;
    }

    @Override
    public WebViewClient getWebViewClient() {
        return mViewClient;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is used up only when there is history to return to; otherwise it falls
        // through to default handling, so the host can close.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack()) {
            if (canGoBack()) {
                // 返回前一个页面
                goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class MWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (webViewIf != null) {
                webViewIf.onWebViewLoadProgress(newProgress);
            }

            // Above 98 the bar hides, so 99 and 100 both hide it; a lower value shows the bar
            // again if it was hidden and sets its progress, so a new page reporting 10 shows it at
            // 10.
            if (newProgress > 98) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            if (webViewIf != null) {
                // getUrl gives the WebView's current URL at the moment the title arrives.
                webViewIf.onWebViewTitleAndUrl(title, getUrl());
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }
    }

    private class MWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            time1 = System.currentTimeMillis();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    public void setProgressBarHeight(int progressBarHeight) {
        this.progressBarHeight = progressBarHeight;
    }

    /**
     * Passes the flag on to the callback and does nothing when no WebViewIf is set.
     */
    public void closeTitleBar(boolean hideOrShow) {
        if (webViewIf != null) {
            webViewIf.closeTitleBar(hideOrShow);
        }
    }

    public WebViewIf getWebViewIf() {
        return webViewIf;
    }

    public void setWebViewIf(WebViewIf webViewIf) {
        this.webViewIf = webViewIf;
    }

}
