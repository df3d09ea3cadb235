/*
 * Drives the network side of an online exam for OnlineExamSystemActivity: loading the question
 * list, reading the user, saving progress and submitting answers. Each of the four methods starts
 * one model request, composes it with RxUtil.translate for the activity and subscribes an
 * RxObserver built from mAty and the activity. Results therefore return to the activity's
 * callbacks rather than to the caller. The presenter keeps no fields, so ids such as examId and
 * recordId must be supplied again on every call.
 */
package com.valvador.ericsson.mvp.exam.presenter;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.ExamSubjectListResult;
import com.valvador.ericsson.entity.SaveExamRecordResult;
import com.valvador.ericsson.entity.SubmitAnswerEntity;
import com.valvador.ericsson.entity.SubmitExamResult;
import com.valvador.ericsson.mvp.exam.activity.OnlineExamSystemActivity;
import com.valvador.ericsson.mvp.exam.contract.OnlineExamSystemContract;
import com.valvador.ericsson.net.RxObserver;

import java.util.List;

public class OnlineExamSystemPresenter extends SimpleMvpPresenter<OnlineExamSystemActivity>
        implements OnlineExamSystemContract.Presenter {

    /**
     * recordId is passed as a String while examId is an int, and both go to the model unchanged.
     */
    @Override
    public void examSubjectList(int examId, String recordId) {
        getModel().examSubjectList(examId, recordId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<ExamSubjectListResult>(getView().mAty, getView()) {
                    @Override
                    protected void success(ExamSubjectListResult examSubjectListResult) {
                        getView().examSubjectList(examSubjectListResult);
                    }

                    @Override
                    protected void error(String statusCode, String message) {

                    }
                });
    }

    @Override
    public void getUserInfo() {
        getModel().getUserInfo()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<User>(getView().mAty, getView()) {
                    @Override
                    protected void error(String statusCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(User user) {
                        getView().getUserInfoSuccess(user);
                    }
                });
    }

    /**
     * Every argument here is a String, including examId and endTimeLong, so the caller must format
     * them. The activity receives the SaveExamRecordResult through saveExamRecordSuccess, or the
     * error message through failure.
     */
    @Override
    public void saveExamRecord(String answerRecord, String examId, String examRecordId, String
            endTimeLong) {
        getModel().saveExamRecord(answerRecord, examId, examRecordId, endTimeLong)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SaveExamRecordResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String statusCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(SaveExamRecordResult saveExamRecordResult) {
                        getView().saveExamRecordSuccess(saveExamRecordResult);
                    }
                });
    }

    /**
     * Unlike saveExamRecord, this method takes typed values: an int exam id, a list of
     * SubmitAnswerEntity and a long duration. All three are forwarded to the model as given.
     */
    @Override
    public void submitExam(int examId, List<SubmitAnswerEntity> answerRecord, long timeLong) {
        getModel().submitExam(examId, answerRecord, timeLong)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SubmitExamResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String statusCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(SubmitExamResult submitExamResult) {
                        getView().submitExamSuccess(submitExamResult);
                    }
                });
    }
}
