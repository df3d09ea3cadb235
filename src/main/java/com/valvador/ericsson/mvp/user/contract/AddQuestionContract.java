/*
 * Declares the view callback and the presenter request for saving a message under a customer id
 * with a title.
 */
package com.valvador.ericsson.mvp.user.contract;

import com.valvador.ericsson.common.mvp.view.IView;

public class AddQuestionContract {

    public interface View extends IView {
        void saveMessageSuccess();
    }

    public interface Presenter {
        void saveMessage(Integer customerId, String msgTitle);
    }
}
