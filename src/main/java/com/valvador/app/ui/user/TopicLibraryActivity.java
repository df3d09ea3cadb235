/*
 * Loads a question-library page into a web view, taking its address from the stored login data.
 * The back key first steps back through the web view's history and leaves the screen only when
 * there is no history.
 */
package com.valvador.app.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.valvador.app.R;
import com.valvador.app.base.BaseActivity;
import com.valvador.app.utils.HawkUtils;
import com.library.android.widget.html.PayWebView;

public class TopicLibraryActivity extends BaseActivity {

    @BindView(R.id.hwv_topic)
    PayWebView hwvTopic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_topic_library;
    }

    @Override
    public void doOperation(Context context) {

    }

    @Override
    public void initView(View rootView) {
        // Login data must already be stored, since the URL is read from it.
        hwvTopic.loadUrl(HawkUtils.getLogin().getApp_q_url());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, back goes back one page and consumes the event; without history the
        // activity finishes and the key still passes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hwvTopic.canGoBack()) {
                hwvTopic.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
