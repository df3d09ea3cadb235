/*
 * Loads one page of messages for MessageListActivity. messageList passes the page and type to the
 * model and runs the stream through RxUtil.translate with the activity. An RxObserver then
 * delivers either the MessageResult to messageListSuccess or the error text to failure.
 */
package com.valvador.ericsson.mvp.message.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.MessageResult;
import com.valvador.ericsson.mvp.message.activity.MessageListActivity;
import com.valvador.ericsson.mvp.message.contract.MessageContract;
import com.valvador.ericsson.net.RxObserver;

public class MessageListPresenter extends SimpleMvpPresenter<MessageListActivity> implements MessageContract.Presenter {

    @Override
    public void messageList(int page, int type) {
        getModel().messageList(page, type)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<MessageResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String errorCode, String errorMsg) {
                        // The error code is discarded; the activity receives only the message.
                        getView().failure(errorMsg);
                    }

                    @Override
                    protected void success(MessageResult messageResult) {
                        getView().messageListSuccess(messageResult);
                    }
                });
    }

    @Override
    public void messageList1(int page, int pageSize) {

    }
}
