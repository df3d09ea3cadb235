/*
 * Shows an article in a progress web view by loading a bundled HTML page. The query string carries
 * the article id and a type-specific value taken from ArticleType. Callers start it through
 * toThisActivity, which puts the id and type in the intent extras and uses request code 101.
 * Tapping the title bar or pressing back returns RESULT_OK carrying the activity's own starting
 * intent.
 */
package com.valvador.ericsson.mvp.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.app.ArticleType;
import com.valvador.ericsson.common.mvp.view.act.BaseActivity;
import com.valvador.ericsson.widget.ProgressWebView;
import com.valvador.ericsson.widget.SimpleTitleBar;

public class DetailActivity extends BaseActivity {


    private ArticleType articleType;
    /**
     * Stays 0 when no extras arrive.
     */
    private int id = 0;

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
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
            // A missing type falls back to 0 before it is mapped through ArticleType.
            articleType = ArticleType.getArticleType(bundle.getInt("type", 0));
        } else {
            finish();
        }
        // The listener covers the whole title bar, not just a back icon.
        simpleTitleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        });
        initWebView();

    }

    private void initWebView() {
        // For example, id 7 yields "...article_detail.html?id=7&type=" followed by the type's
        // detail value.
        progressWebView.loadUrl("file:////android_asset/html/article_detail.html?id=" + id + "&type=" + articleType.getDetailUrl());
    }

    /**
     * 跳转到 {@link DetailActivity}
     *
     * @param mAty 发起跳转的页面
     */
    public static void toThisActivity(Activity mAty, int id, int type) {
        Intent intent = new Intent(mAty, DetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        // The caller's onActivityResult receives request code 101.
        mAty.startActivityForResult(intent, 101);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller sees
        // RESULT_OK.
        setResult(Activity.RESULT_OK, getIntent());
        super.onBackPressed();
        setResult(Activity.RESULT_OK, getIntent());
    }
}
