/*
 * Sends a new message for a student to the model and reports the outcome to AddQuestionActivity.
 * The request stream passes through RxUtil.translate with the view before subscription. An
 * RxObserver1 built from the view's mAty and the view then forwards either the failure message or
 * a bare success to the view.
 */
package com.valvador.ericsson.mvp.user.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.mvp.user.activity.AddQuestionActivity;
import com.valvador.ericsson.mvp.user.contract.AddQuestionContract;
import com.valvador.ericsson.net.RxObserver1;

public class AddQuestionPresenter extends SimpleMvpPresenter<AddQuestionActivity>
        implements AddQuestionContract.Presenter {

    @Override
    public void saveMessage(Integer studentId, String content) {
        getModel().saveMessage(studentId, content)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView().mAty, getView()) {

                    // Only msg reaches the view; the code string handed to this callback is
                    // dropped.
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().saveMessageSuccess();
                    }
                });
    }
}
