/*
 * Pairs a smaller set of requests and callbacks for one order: fetch it by numeric id and delete
 * it by text id, with one success callback for each.
 */
package com.valvador.ericsson.mvp.order.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.OrderResult;

public class OrderDetailContract {
    public interface View extends IView {
        void orderDetailSuccess(OrderResult orderResult);

        void delOrderSuccess();
    }

    public interface Presenter {
        void orderDetail(int id);

        void delOrder(String id);
    }
}
