/*
 * Shows an education article in a web view by loading a page built from a base address and the id
 * passed in the Intent.
 */
package com.valvador.app.ui.education;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.library.android.widget.html.Html5WebView;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.wb_content)
    Html5WebView wbContent;
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView(View view) {
        id = getIntent().getStringExtra("message_center_id");
        // The base comes from the api.base system property, with the built-in address as fallback.
        // If the extra is missing, id is null and concatenation writes it as "null".
        wbContent.loadUrl(System.getProperty("api.base", "https://app.service.example/app/") + "api/common/view/eduArticleDetails/" + id);
    }

    @Override
    public void doOperation(Context context) {
    }
}
