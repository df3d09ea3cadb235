/*
 * Fetches the exam combos for one page type and hands the list to LearnFragment, implementing the
 * exam-center presenter contract with the learn fragment as its view.
 */
package com.valvador.ericsson.mvp.learn.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.LearnSubjectResult;
import com.valvador.ericsson.mvp.exam.contract.ExamCenterContract;
import com.valvador.ericsson.mvp.learn.fragment.LearnFragment;
import com.valvador.ericsson.net.RxObserver;

import java.util.List;

public class LearnPresenter extends SimpleMvpPresenter<LearnFragment> implements ExamCenterContract.Presenter {

    @Override
    public void getExamCombos(int pageType) {
        getModel()
                .getExamCombos(pageType)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<LearnSubjectResult>>(getView().mAty, getView()) {
                    // A failed request goes to failure, which ends the loading state and keeps
                    // whatever list the fragment showed before.
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<LearnSubjectResult> result) {
                        getView().getExamCombosSuccess(result);
                    }
                });
    }
}
