/*
 * Asks the model for exam combos with a size limit and hands the resulting list of
 * LearnSubjectResult to ExamCenterFragment through getExamCombosSuccess. The request is composed
 * with RxUtil.translate bound to the fragment and observed by an RxObserver built from the
 * fragment's mAty and the fragment itself.
 */
package com.valvador.ericsson.mvp.exam.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.LearnSubjectResult;
import com.valvador.ericsson.mvp.exam.contract.ExamCenterContract;
import com.valvador.ericsson.mvp.exam.fragment.ExamCenterFragment;
import com.valvador.ericsson.net.RxObserver;

import java.util.List;

public class ExamCenterPresenter extends SimpleMvpPresenter<ExamCenterFragment>
        implements ExamCenterContract.Presenter {

    @Override
    public void getExamCombos(int limit) {
        // limit is forwarded unchanged; nothing here checks it for zero or negative values.
        getModel().getExamCombos(limit)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<LearnSubjectResult>>(getView().mAty, getView()) {
                    @Override
                    protected void success(List<LearnSubjectResult> learnSubjectResultList) {
                        getView().getExamCombosSuccess(learnSubjectResultList);
                    }

                    @Override
                    protected void error(String statusCode, String message) {

                    }
                });


    }
}
