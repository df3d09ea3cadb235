/*
 * Shows a reply detail screen. toThisActivity packs an id, a message id and HTML content into the
 * intent. initView reads them back, asks MessageDetail1Presenter for the message detail by its
 * numeric id, and renders the content in a ProgressWebView with a larger font. The presenter's
 * result is only logged, and the web view's callback can hide the title bar.
 */
package com.valvador.ericsson.mvp.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.base.SimpleMvpActivity;
import com.valvador.ericsson.entity.MessageDetailResult;
import com.valvador.ericsson.mvp.message.contract.MessageDetailContract;
import com.valvador.ericsson.mvp.message.presenter.MessageDetail1Presenter;
import com.valvador.ericsson.widget.ProgressWebView;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class QuestionDetailActivity extends SimpleMvpActivity<MessageDetail1Presenter> implements MessageDetailContract.View {

    /**
     * These three values are filled from the intent extras in initView; id defaults to 0 when the
     * extra is absent.
     */
    int id = 0;
    private String msgId;
    private String htmlStr;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.simpleTitleBar)
    SimpleTitleBar simpleTitleBar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // With no extras the screen finishes and returns before any presenter call or web view
        // setup.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
            msgId = bundle.getString("msgId");
            htmlStr = bundle.getString("content");
        } else {
            finish();
            return;
        }
        simpleTitleBar.setTitle("回复详情");
        // msgId arrives as text and is parsed here, so "15" requests detail 15; the extra must
        // hold a numeric string.
        mPresenter.messageDetail(Integer.parseInt(msgId));
        initWebView();
    }

    private void initWebView() {
        // Wraps the passed HTML in a body with a 40px font. It is loaded with a null base URL and
        // UTF-8 encoding.
        String content = "<html lang=\"en\"><body style=\"font-size:40px;\">"+htmlStr+"</body></html>";
        progressWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        progressWebView.setWebViewIf(new ProgressWebView.WebViewIf() {
            @Override
            public void onWebViewLoadProgress(int newProgress) {

            }

            @Override
            public void onWebViewTitleAndUrl(String title, String url) {

            }

            @Override
            public void closeTitleBar(boolean isClose) {
                // Only a true value acts here; false leaves the title bar visible.
                if (isClose) {
                    simpleTitleBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The bundle keys here must match the ones initView reads.
     */
    public static void toThisActivity(Activity activity ,int id,String msgId,String content) {
        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("msgId", msgId);
        bundle.putString("content",content);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public MessageDetail1Presenter createPresenter() {
        return new MessageDetail1Presenter();
    }

    @Override
    public void messageDetailSuccess(MessageDetailResult messageDetailResult) {
        Log.d("查看消息详情成功",messageDetailResult.toString());
    }
    @Override
    public void failure(String text) {
    }
}
