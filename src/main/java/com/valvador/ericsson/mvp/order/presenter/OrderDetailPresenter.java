/*
 * Sends order list, detail, delete and cancel requests for OrderDetailActivity and hands each
 * result back to it. Every method follows the same path. The model builds the request,
 * RxUtil.translate is applied with the view, and an observer built from the view's activity and
 * the view routes the outcome. Typed results use RxObserver. Delete and cancel carry only an
 * HttpResult, so they use RxObserver1. Error codes are not inspected; only the message reaches the
 * view's failure callback.
 */
package com.valvador.ericsson.mvp.order.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.OrderListResult;
import com.valvador.ericsson.entity.OrderResult;
import com.valvador.ericsson.mvp.order.activity.OrderDetailActivity;
import com.valvador.ericsson.mvp.order.contract.OrderContract;
import com.valvador.ericsson.net.RxObserver;
import com.valvador.ericsson.net.RxObserver1;

public class OrderDetailPresenter extends SimpleMvpPresenter<OrderDetailActivity> implements OrderContract.Presenter {
    @Override
    public void orderList(String status, int p) {
        // The view is fetched again inside each callback rather than held from the moment of
        // subscription.
        getModel().orderList(status, p).compose(RxUtil.translate(getView())).subscribe(new RxObserver<OrderListResult>(getView().mAty, getView()) {
            @Override
            protected void error(String code, String msg) {
                getView().failure(msg);
            }

            @Override
            protected void success(OrderListResult result) {
                getView().orderListSuccess(result);
            }
        });
    }

    @Override
    public void delOrder(String id) {
        // Ids arrive as text here, matching the contract's delete and cancel signatures.
        getModel().delOrder(id).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView().mAty, getView()) {
            @Override
            protected void error(String code, String msg) {
                getView().failure(msg);
            }

            @Override
            protected void success(HttpResult result) {
                getView().delOrderSuccess();
            }
        });
    }

    @Override
    public void cancelOrder(String id) {
        getModel().cancelOrder(id).compose(RxUtil.translate(getView())).subscribe(new RxObserver1(getView().mAty, getView()) {
            @Override
            protected void error(String code, String msg) {
                getView().failure(msg);
            }

            @Override
            protected void success(HttpResult result) {
                getView().cancelOrderSuccess();
            }
        });
    }

    @Override
    public void orderDetail(int id) {
        getModel().orderDetail(id).compose(RxUtil.translate(getView())).subscribe(new RxObserver<OrderResult>(getView().mAty, getView()) {
            @Override
            protected void error(String code, String msg) {
                getView().failure(msg);
            }

            @Override
            protected void success(OrderResult result) {
                // The detail result goes to the view unchanged.
                getView().orderDetailSuccess(result);
            }
        });
    }
}
