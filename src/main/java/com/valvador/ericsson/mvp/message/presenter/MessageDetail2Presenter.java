/*
 * Fetches the detail of one message for UserQuestionActivity, using the same flow as the other
 * detail presenters. The model request for the id runs through RxUtil.translate bound to the
 * activity. The RxObserver callbacks then call messageDetailSuccess with the result or failure
 * with the error text.
 */
package com.valvador.ericsson.mvp.message.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.MessageDetailResult;
import com.valvador.ericsson.mvp.message.contract.MessageDetailContract;
import com.valvador.ericsson.mvp.user.activity.UserQuestionActivity;
import com.valvador.ericsson.net.RxObserver;

public class MessageDetail2Presenter extends SimpleMvpPresenter<UserQuestionActivity> implements MessageDetailContract.Presenter {

    @Override
    public void messageDetail(int id) {
        getModel().messageDetail(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<MessageDetailResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String errorCode, String errorMsg) {
                        // The error code is ignored here; the activity sees only the message text.
                        getView().failure(errorMsg);
                    }

                    @Override
                    protected void success(MessageDetailResult messageDetailResult) {
                        getView().messageDetailSuccess(messageDetailResult);
                    }
                });
    }
}
