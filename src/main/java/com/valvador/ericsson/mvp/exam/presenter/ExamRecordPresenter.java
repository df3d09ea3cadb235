/*
 * Fetches the record list for one exam and delivers it to ExamRecordActivity. The model call is
 * composed with RxUtil.translate for the activity and observed by an RxObserver built from mAty
 * and the activity, and a success passes the ExamRecordListResult to getExamRecordSuccess.
 */
package com.valvador.ericsson.mvp.exam.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.ExamRecordListResult;
import com.valvador.ericsson.mvp.exam.activity.ExamRecordActivity;
import com.valvador.ericsson.mvp.exam.contract.ExamRecordContract;
import com.valvador.ericsson.net.RxObserver;

public class ExamRecordPresenter extends SimpleMvpPresenter<ExamRecordActivity>
        implements ExamRecordContract.Presenter {

    @Override
    public void getExamRecord(int examId) {
        getModel().getExamRecord(examId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<ExamRecordListResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String statusCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(ExamRecordListResult examRecordListResult) {
                        getView().getExamRecordSuccess(examRecordListResult);
                    }
                });
    }
}
