/*
 * Shows the user protocol page in an Html5WebView. The base activity takes the layout from
 * bindLayout, and initView then loads the protocol URL, built from the api.base system property or
 * its default, into the bound web view.
 */
package com.valvador.app.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.library.android.widget.html.Html5WebView;

public class UserProtocolActivity extends BaseActivity {

    @BindView(R.id.html_web)
    Html5WebView htmlWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_protocol;
    }

    @Override
    public void initView(View view) {
        // The path is appended with no separator, so the base value needs a trailing slash, as the
        // default has.
        htmlWeb.loadUrl(System.getProperty("api.base", "https://edu-platform.example/") + "platform/api/common/view/UserProtocol");
    }

    @Override
    public void doOperation(Context mContext) {

    }

}
