/*
 * Shows a paged list of articles of one ArticleType, chosen by an index passed in the launching
 * Intent. toThisActivity stores the index under the "type" extra, and initView reads it back and
 * resolves the ArticleType. The title bar, adapter, request URL and detail navigation all use that
 * type. Pages come from NewsListPresenter.articleList and return through articleListSuccess, which
 * replaces or appends adapter data depending on the inherited pageNumber.
 */
package com.valvador.ericsson.mvp.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valvador.ericsson.R;
import com.valvador.ericsson.adapter.ArticleAdapter;
import com.valvador.ericsson.app.ArticleType;
import com.valvador.ericsson.base.SimpleRecyclerActivity;
import com.valvador.ericsson.entity.ArticleListResult;
import com.valvador.ericsson.entity.ArticleResult;
import com.valvador.ericsson.mvp.home.contract.NewsListContract;
import com.valvador.ericsson.mvp.home.presenter.NewsListPresenter;
import com.valvador.ericsson.mvp.main.activity.DetailActivity;

import java.util.ArrayList;

public class NewsListActivity extends SimpleRecyclerActivity<NewsListPresenter>
        implements NewsListContract.View {

    private ArticleType articleType;
    private ArticleAdapter articleAdapter;

    @Override
    public NewsListPresenter createPresenter() {
        return new NewsListPresenter();
    }

    @Override
    public void initTopBar() {
        // Depends on initView having already set articleType.
        simpleTitleBar.setTitle(articleType.getName());
    }

    @Override
    public void initAdapter() {
        articleAdapter = new ArticleAdapter(mAty, new ArrayList<>(),
                R.layout.item_article, articleType);
        recyclerView.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((view, entity, position) -> {
            ArticleResult item = (ArticleResult) entity;
            DetailActivity.toThisActivity(mAty, item.getId(), articleType.getType());
        });
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If the "type" key is missing, the index falls back to 0.
            int index = extras.getInt("type", 0);
            articleType = ArticleType.getArticleType(index);
        } else {
            finish();
        }
        multiStatusView.showLoading();
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.articleList(articleType.getListUrl(), pageNumber);
    }

    public static void toThisActivity(Activity activity, int index) {
        Intent intent = new Intent(activity, NewsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", index);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void articleListSuccess(ArticleListResult articleListResult) {
        complete();
        // On page 1, a null or empty entity list shows the empty state and leaves the adapter as
        // it is; otherwise the adapter's contents are replaced.
        if (pageNumber == 1) {
            if (articleListResult.getEntities() == null ||
                    articleListResult.getEntities().size() <= 0) {
                multiStatusView.showEmpty();
                return;
            }
            articleAdapter.setData(articleListResult.getEntities());
        } else {
            // For later pages, a non-null empty list produces a toast saying there is nothing
            // more, instead of appending.
            if (articleListResult.getEntities() != null && articleListResult.getEntities().size() ==
                    0) {
                toast("后面没有了！");
            } else {
                articleAdapter.addAll(articleListResult.getEntities());
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whenever any activity returns here, whatever its request or result code, paging resets
        // to 1 and the first page is requested again.
        pageNumber = 1;
        initData();
    }
}
