/*
 * Declares the buy-subject contract: the presenter saves an order for a subject id and reports the
 * created OrderResult to the view.
 */
package com.valvador.ericsson.mvp.subject.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.OrderResult;

public class BuySubjectContract {
    public interface Presenter {
        void saveOrder(int subjectId);
    }

    public interface View extends IView {
        void saveOrderSuccess(OrderResult orderResult);
    }
}
