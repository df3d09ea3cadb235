/*
 * Loads the home screen's data for HomeFragment; each public method starts one independent model
 * request. Each request's stream goes through RxUtil.translate with the view and is subscribed
 * with an RxObserver built from the fragment's mAty and the fragment itself. The observer's
 * success and error callbacks call the matching view method. On success most callbacks call
 * complete before passing on the data, and on error most call failure with the message. Every
 * method dereferences getView() while subscribing, so the view must be attached when it is called.
 */
package com.valvador.ericsson.mvp.home.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.ArticleResult2;
import com.valvador.ericsson.entity.HomeBannerResult;
import com.valvador.ericsson.entity.SelectSubjectFilterResult;
import com.valvador.ericsson.entity.SubjectFilterResult;
import com.valvador.ericsson.entity.SubjectListResult;
import com.valvador.ericsson.entity.UpdateAppResult;
import com.valvador.ericsson.mvp.home.contract.HomeContract;
import com.valvador.ericsson.mvp.home.fragment.HomeFragment;
import com.valvador.ericsson.net.RxObserver;

import java.util.List;

public class HomePresenter extends SimpleMvpPresenter<HomeFragment> implements HomeContract.Presenter {
    @Override
    public void getHomeBanner() {
        getModel().getHomeBanner()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<HomeBannerResult>>(getView().mAty, getView()) {
                    @Override
                    protected void success(List<HomeBannerResult> data) {
                        getView().complete();
                        getView().bannerSuccess(data);
                    }

                    @Override
                    protected void error(String code, String msg) {
                        // Only msg reaches the view; the error code is ignored, here and in every
                        // other error callback.
                        getView().failure(msg);
                    }
                });
    }

    @Override
    public void homeArticle() {
        getModel().homeArticle()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<ArticleResult2>(getView().mAty, getView()) {
                    @Override
                    protected void success(ArticleResult2 data) {
                        getView().complete();
                        getView().homeArticleSuccess(data);
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });
    }

    @Override
    public void getSelectSubjectFilter() {
        getModel().getSelectSubjectFilter()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SelectSubjectFilterResult>(getView().mAty, getView()) {
                    @Override
                    protected void success(SelectSubjectFilterResult data) {
                        getView().complete();
                        getView().selectSubjectFilterSuccess(data);
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });
    }

    @Override
    public void recommendSale(int pageIndex) {
        getModel().recommendSale(pageIndex)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<SubjectListResult>>(getView().mAty, getView()) {
                    @Override
                    protected void success(List<SubjectListResult> data) {
                        // Only this success callback checks for a detached view; when getView()
                        // returns null the received page is dropped without calling complete.
                        if (getView() != null) {
                            getView().complete();
                            getView().recommendSale(data);
                        }
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });
    }

    @Override
    public void appUpdateList(String version) {
        getModel().appUpdateList(version)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UpdateAppResult>(getView().mAty, getView()) {
                    @Override
                    protected void success(UpdateAppResult data) {
                        getView().appUpdateListSuccess(data);
                    }

                    // A failed update check is not reported to the view; both code and msg are
                    // dropped.
                    @Override
                    protected void error(String code, String msg) {
                    }
                });
    }

    @Override
    public void getSubjectFilterList(String platformItems, Integer subjItems, Integer pageIndex, int flag) {
        getModel().getSubjectFilterList(platformItems, subjItems, pageIndex, flag)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SubjectFilterResult>(getView().mAty, getView()) {
                    @Override
                    protected void success(SubjectFilterResult data) {
                        getView().complete();
                        getView().getSubjectFilterListSuccess(data);
                    }

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }
                });
    }
}
