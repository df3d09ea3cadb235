/*
 * Requests certificate information for the exam identified by examId and shows it in
 * ExamResultActivity. Control goes from getCertificateInfo to the model, through RxUtil.translate
 * bound to the activity, and into an RxObserver whose success forwards the CertificateInfoResult
 * to getCertificateInfoSuccess.
 */
package com.valvador.ericsson.mvp.exam.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.CertificateInfoResult;
import com.valvador.ericsson.mvp.exam.activity.ExamResultActivity;
import com.valvador.ericsson.mvp.exam.contract.ExamResultContract;
import com.valvador.ericsson.net.RxObserver;

public class ExamResultPresenter extends SimpleMvpPresenter<ExamResultActivity>
        implements ExamResultContract.Presenter {

    @Override
    public void getCertificateInfo(int examId) {
        getModel().getCertificateInfo(examId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<CertificateInfoResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String statusCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(CertificateInfoResult certificateInfoResult) {
                        getView().getCertificateInfoSuccess(certificateInfoResult);
                    }
                });
    }
}
