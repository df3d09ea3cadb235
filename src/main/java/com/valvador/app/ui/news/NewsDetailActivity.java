/*
 * Shows one news item in an Html5WebView and lets the user share it. initView reads the id, title
 * and description that ExamNewsActivity passes. It builds the item's page URL from the api.base
 * base address, loads that URL and prepares a Share from the same values. The toolbar's right
 * button then opens a SharePopup for that Share at the bottom of the screen.
 */
package com.valvador.app.ui.news;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.bean.Share;
import com.valvador.app.widget.SharePopup;
import com.library.android.widget.Toolbar;
import com.library.android.widget.html.Html5WebView;

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wb_content)
    Html5WebView wbContent;

    private String title = "", desc = "";
    private String infoId = "", url = "";

    private SharePopup sharePopup;
    private Share share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initView(View view) {
        infoId = getIntent().getStringExtra("news_id");
        title = getIntent().getStringExtra("news_title");
        desc = getIntent().getStringExtra("news_description");
        // The item id is the last path segment of the page URL.
        url = System.getProperty("api.base", "https://edu-platform.example/") + "platform/api/common/view/info/" + infoId;
        wbContent.loadUrl(url);
        // The shared link is the same page URL that the web view loads.
        share = new Share(title, desc, url);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap, always from the Share prepared in initView.
                sharePopup = new SharePopup(mContext, share);
                sharePopup.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    @Override
    public void doOperation(Context mContext) {

    }

}
