/*
 * Pairs the callbacks an order list screen receives with the four requests its presenter can send:
 * a list by status and page, a detail by numeric id, and a delete or cancel by id as text.
 */
package com.valvador.ericsson.mvp.order.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.OrderListResult;
import com.valvador.ericsson.entity.OrderResult;

public class OrderContract {
    public interface View extends IView {
        void orderListSuccess(OrderListResult orderListResult);

        void orderDetailSuccess(OrderResult orderResult);

        void delOrderSuccess();

        void cancelOrderSuccess();
    }

    public interface Presenter {
        void orderList(String status, int p);

        void orderDetail(int id);

        void delOrder(String id);

        void cancelOrder(String id);
    }
}
