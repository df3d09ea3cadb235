/*
 * Shows a page in a ProgressWebView under a SimpleTitleBar. Callers open it through
 * toThisActivity, which puts a url and an optional title into the extras. initView reads them,
 * sets the title and loads the url. The web view callback can hide the title bar; progress and
 * title updates are ignored.
 */
package com.valvador.ericsson.mvp.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.mvp.view.act.BaseActivity;
import com.valvador.ericsson.widget.ProgressWebView;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;

    /**
     * Kept when there are no extras. In that case finish() is requested, but initView goes on to
     * set the default title and load this asset before the activity closes.
     */
    private String url = "file:////android_asset/html/empty.html";
    private String title = "详情";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When the extras exist but have no "url", url becomes null. The title falls back to
            // its default when "title" is missing.
            url = extras.getString("url");
            title = extras.getString("title", "详情");
        } else {
            finish();
        }
        simpleTitleBar.setTitle(title);
        initWebView();
    }

    private void initWebView() {
        progressWebView.loadUrl(url);

        progressWebView.setWebViewIf(new ProgressWebView.WebViewIf() {
            @Override
            public void onWebViewLoadProgress(int newProgress) {

            }

            @Override
            public void onWebViewTitleAndUrl(String title, String url) {

            }

            @Override
            public void closeTitleBar(boolean closeTitleBar) {
                // The bar is only ever hidden here; a false value leaves it as it is.
                if (closeTitleBar) {
                    simpleTitleBar.setVisibility(View.GONE);
                }
            }
        });
    }

    public static void toThisActivity(Activity aty, String url, String title) {
        Intent intent = new Intent(aty, WebViewActivity.class);
        Bundle extras = new Bundle();
        extras.putString("url", url);
        // A null title is left out, so the default title in initView applies.
        if (title != null) {
            extras.putString("title", title);
        }
        intent.putExtras(extras);
        aty.startActivity(intent);
    }

}
