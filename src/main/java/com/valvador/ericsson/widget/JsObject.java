/*
 * Exposes methods to JavaScript running in a ProgressWebView through @JavascriptInterface. Page
 * scripts call them to read the signed-in user's id, phone and token, the app version, the title
 * bar height in pixels, a stored reply text and the base API address. They also call them to close
 * the host activity, open another activity or toggle the title bar. The host activity is kept as
 * the context, and calls that touch views or start screens are posted to its UI thread.
 */
package com.valvador.ericsson.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.valvador.ericsson.app.App;
import com.valvador.ericsson.common.app.BaseApi;
import com.valvador.ericsson.common.utils.Dimens;
import com.valvador.ericsson.common.utils.UserSP;
import com.valvador.ericsson.utils.ToolUtils;
import com.white.easysp.EasySP;

public class JsObject {
    private Activity mContext;
    private ProgressWebView webView;

    /**
     * The context must be an Activity; any other Context makes the cast throw ClassCastException
     * here, at construction.
     */
    public JsObject(Context context, ProgressWebView webView) {
        this.mContext = (Activity) context;
        this.webView = webView;
    }

    @JavascriptInterface
    public void onFinish() {
        mContext.finish();
    }

    @JavascriptInterface
    public void openAty(String className, boolean isFinish) {
        // Bridge methods are invoked on a background thread, so starting and finishing activities
        // is posted to the UI thread.
        mContext.runOnUiThread(() -> {
            Class clazz = null;
            try {
                // className is relative to the app package, e.g. "x.Y" resolves to
                // "com.valvador.ericsson.x.Y"; if lookup fails the trace is printed and nothing is
                // started.
                clazz = Class.forName("com.valvador.ericsson." + className);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (clazz != null) {
                Intent intent = new Intent();
                intent.setClass(mContext, clazz);
                mContext.startActivity(intent);
                // Finishing comes after startActivity, so the new screen is launched before this
                // one closes.
                if (isFinish) {
                    mContext.finish();
                }
            }
        });
    }

    @JavascriptInterface
    public int getUserId() {
        return App.getInstance().getUser_2().getId();
    }

    @JavascriptInterface
    public String getUserPhone() {
        return App.getInstance().getUser_2().getPhone();
    }

    @JavascriptInterface
    public String getUserToken() {
        return UserSP.get().getToken();
    }

    @JavascriptInterface
    public void goToLogin() {
    }

    @JavascriptInterface
    public String getAppVersion() {
        return ToolUtils.getVersionName(mContext);
    }

    @JavascriptInterface
    public int getAppVersionCode() {
        return ToolUtils.getVersionCode(mContext);
    }

    @JavascriptInterface
    public int getTitleBarPx() {
        // Returns a fixed 45 dp converted to pixels for the current screen density.
        return Dimens.dp2px(45.0F);
    }

    @JavascriptInterface
    public void showTitle(boolean isShow) {
        // The flag is inverted for closeTitleBar, so showTitle(true) calls closeTitleBar(false).
        mContext.runOnUiThread(() -> webView.closeTitleBar(!isShow));
    }

    @JavascriptInterface
    public String getReplyContent() {
        Log.i("getReplyContent", (String) EasySP.init(mContext).get("reply_content", ""));
        // Reads "reply_content" from EasySP storage and returns an empty string when it was never
        // set.
        return (String) EasySP.init(mContext).get("reply_content", "");
    }

    @JavascriptInterface
    public String getBaseIp() {
        Log.i("getReplyContent", (String) EasySP.init(mContext).get("reply_content", ""));
        return BaseApi.BASE_API;
    }
}
