/*
 * Fetches the detail of one message for MessageDetailActivity. messageDetail requests the id from
 * the model and composes the stream with RxUtil.translate for this activity. It then subscribes an
 * RxObserver whose two callbacks forward the result or the error message to the activity.
 */
package com.valvador.ericsson.mvp.message.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.MessageDetailResult;
import com.valvador.ericsson.mvp.message.activity.MessageDetailActivity;
import com.valvador.ericsson.mvp.message.contract.MessageDetailContract;
import com.valvador.ericsson.net.RxObserver;

public class MessageDetailPresenter extends SimpleMvpPresenter<MessageDetailActivity> implements MessageDetailContract.Presenter {

    @Override
    public void messageDetail(int id) {
        getModel().messageDetail(id)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<MessageDetailResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String errorCode, String errorMsg) {
                        // Only errorMsg is passed on, so the activity cannot tell error codes
                        // apart.
                        getView().failure(errorMsg);
                    }

                    @Override
                    protected void success(MessageDetailResult messageDetailResult) {
                        getView().messageDetailSuccess(messageDetailResult);
                    }
                });
    }
}
