/*
 * Fetches the detail of one message for QuestionDetailActivity. messageDetail asks the model for
 * the given id and passes the stream through RxUtil.translate with the activity. An RxObserver
 * built from the activity's mAty and the activity itself then hands either the result or the error
 * text back to that activity.
 */
package com.valvador.ericsson.mvp.message.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.MessageDetailResult;
import com.valvador.ericsson.mvp.message.contract.MessageDetailContract;
import com.valvador.ericsson.mvp.user.activity.QuestionDetailActivity;
import com.valvador.ericsson.net.RxObserver;

public class MessageDetail1Presenter extends SimpleMvpPresenter<QuestionDetailActivity> implements MessageDetailContract.Presenter {

    @Override
    public void messageDetail(int id) {
        getModel().messageDetail(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<MessageDetailResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String errorCode, String errorMsg) {
                        // Only the error message reaches the activity; the error code is dropped.
                        getView().failure(errorMsg);
                    }

                    @Override
                    protected void success(MessageDetailResult messageDetailResult) {
                        getView().messageDetailSuccess(messageDetailResult);
                    }
                });
    }
}
