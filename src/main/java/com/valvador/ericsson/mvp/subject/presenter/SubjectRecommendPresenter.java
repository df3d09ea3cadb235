/*
 * Fetches recommended subjects for SubjectRecommendFragment. The recommend value goes to the
 * model's recommendSale, and the stream runs through RxUtil.translate with the view. The resulting
 * list goes to the fragment's recommendSale, which fills up to two cards. Errors pass only their
 * message to failure.
 */
package com.valvador.ericsson.mvp.subject.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.SubjectListResult;
import com.valvador.ericsson.mvp.subject.contract.SubjectRecommendContract;
import com.valvador.ericsson.mvp.subject.fragment.SubjectRecommendFragment;
import com.valvador.ericsson.net.RxObserver;

import java.util.List;

public class SubjectRecommendPresenter extends SimpleMvpPresenter<SubjectRecommendFragment> implements SubjectRecommendContract.Presenter {
    @Override
    public void recommendSale(int recommend) {
        getModel()
                .recommendSale(recommend)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<SubjectListResult>>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<SubjectListResult> entity) {
                        getView().recommendSale(entity);
                    }
                });
    }
}
