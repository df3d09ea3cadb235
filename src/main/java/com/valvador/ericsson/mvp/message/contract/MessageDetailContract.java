/*
 * Pairs a view that receives one message's detail with a presenter that loads it by message id.
 */
package com.valvador.ericsson.mvp.message.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.MessageDetailResult;

public interface MessageDetailContract {
    interface View extends IView {
        void messageDetailSuccess(MessageDetailResult data);

    }

    interface Presenter {
        void messageDetail(int messageId);
    }
}
