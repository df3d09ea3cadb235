/*
 * Shows a server-rendered message page in a web view. The path segment is chosen from the
 * "intent_type" extra and the "web_view_id" extra is appended as the id. The base address comes
 * from the "api.base" system property, with a built-in default when it is unset.
 */
package com.valvador.app.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.library.android.widget.html.Html5WebView;

public class SystemInformActivity extends BaseActivity {
    @BindView(R.id.wb_content)
    Html5WebView wbContent;
    private String msgId;
    private String intentType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_system_inform;
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void initView(View rootView) {
        // Both extras are read here, and a page loads only when intent_type matches one of the
        // listed cases.
        msgId = getIntent().getStringExtra("web_view_id");
        intentType = getIntent().getStringExtra("intent_type");
        // "course" and "system" share the msg path, and any other type leaves the web view empty;
        // for example, type "finance" with id 42 loads the base plus "api/common/view/finance/42".
        switch (intentType) {
            case "course":
            case "system":
                wbContent.loadUrl(System.getProperty("api.base", "https://app.host.example/app/") + "api/common/view/msg/" + msgId);
                break;
            case "finance":
                wbContent.loadUrl(System.getProperty("api.base", "https://app.host.example/app/") + "api/common/view/finance/" + msgId);
                break;
            case "home_info":
                wbContent.loadUrl(System.getProperty("api.base", "https://app.host.example/app/") + "api/common/view/ad/" + msgId);
                break;
            default:
                break;
        }
    }
}
