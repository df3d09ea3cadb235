/*
 * Loads message pages for MessageFragment through two entry points that send the identical model
 * request and share one error path. They differ only in which fragment callback receives the
 * result, messageListSuccess or messageListSuccess1, so the fragment can handle the two loads
 * separately.
 */
package com.valvador.ericsson.mvp.message.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.MessageResult;
import com.valvador.ericsson.mvp.message.contract.MessageContract;
import com.valvador.ericsson.mvp.message.fragment.MessageFragment;
import com.valvador.ericsson.net.RxObserver;

public class MessagePresenter extends SimpleMvpPresenter<MessageFragment> implements MessageContract.Presenter {

    @Override
    public void messageList(int page, int pageSize) {
        // Requests the page from the model, composes the stream with RxUtil.translate for the
        // fragment, and subscribes with the fragment's mAty and the fragment itself.
        getModel().messageList(page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<MessageResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String errorCode, String errorMsg) {
                        // Both entry points send only the error text to failure.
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
        getModel().messageList(page, pageSize)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<MessageResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String errorCode, String errorMsg) {
                        getView().failure(errorMsg);
                    }

                    @Override
                    protected void success(MessageResult messageResult) {
                        // This callback is the only difference from messageList above.
                        getView().messageListSuccess1(messageResult);
                    }
                });
    }
}
