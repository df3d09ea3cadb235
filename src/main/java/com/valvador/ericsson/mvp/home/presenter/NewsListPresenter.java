/*
 * Fetches one page of articles for NewsListActivity. articleList asks the model for the given type
 * and page number and passes the stream through RxUtil.translate. A successful result goes to
 * articleListSuccess, and an error message goes to failure.
 */
package com.valvador.ericsson.mvp.home.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.ArticleListResult;
import com.valvador.ericsson.mvp.home.activity.NewsListActivity;
import com.valvador.ericsson.mvp.home.contract.NewsListContract;
import com.valvador.ericsson.net.RxObserver;

public class NewsListPresenter extends SimpleMvpPresenter<NewsListActivity> implements NewsListContract.Presenter {
    @Override
    public void articleList(String type, int pageNum) {
        getModel().articleList(type, pageNum)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<ArticleListResult>(getView().mAty, getView()) {
                    @Override
                    protected void success(ArticleListResult data) {
                        getView().articleListSuccess(data);
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });
    }
}
