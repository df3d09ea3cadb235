/*
 * Pairs a view that receives message list results with a presenter that requests them by page
 * number and type, each in two parallel forms.
 */
package com.valvador.ericsson.mvp.message.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.MessageResult;

public interface MessageContract {
    interface View extends IView {
        void messageListSuccess(MessageResult data);

        void messageListSuccess1(MessageResult data);
    }

    interface Presenter {
        void messageList(int pageNumber, int isType);

        void messageList1(int pageNumber, int isType);
    }
}
