/*
 * Declares the view and presenter interfaces for changing an existing message's reply title and
 * content, chosen by message id.
 */
package com.valvador.ericsson.mvp.user.contract;

import com.valvador.ericsson.common.mvp.view.IView;

public class CommentReplyContract {

    public interface View extends IView {

        void updateMessageSuccess();
    }

    public interface Presenter {
        /**
         * 修改消息
         */
        void updateMessage(int messageId, String replyTitle, String replyContent);
    }
}
