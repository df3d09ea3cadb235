/*
 * Updates an existing message, chosen by id, with a new title and content through the model, then
 * tells CommentReplyActivity whether it worked. The call runs through RxUtil.translate with the
 * view, and its result arrives at an RxObserver1, which hands back a raw HttpResult.
 */
package com.valvador.ericsson.mvp.user.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.mvp.user.activity.CommentReplyActivity;
import com.valvador.ericsson.mvp.user.contract.CommentReplyContract;
import com.valvador.ericsson.net.RxObserver1;

public class CommentReplyPresenter extends SimpleMvpPresenter<CommentReplyActivity>
        implements CommentReplyContract.Presenter {

    @Override
    public void updateMessage(int messageId, String title, String content) {
        getModel().updateMessage(messageId, title, content)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView().mAty, getView()) {

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    // The HttpResult body is not read; success only triggers updateMessageSuccess
                    // with no data.
                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().updateMessageSuccess();
                    }
                });
    }
}
