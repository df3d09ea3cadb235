/*
 * Serves OrderFragment's list screen. Each of the four requests goes from the model through
 * RxUtil.translate to an observer that calls the fragment back. Results with a body use RxObserver
 * typed to that body. Delete and cancel use RxObserver1, whose success gets the bare HttpResult
 * and becomes a callback with no arguments. Every error, whatever its code, ends in the fragment's
 * failure, which also takes back a failed load-more page.
 */
package com.valvador.ericsson.mvp.order.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.OrderListResult;
import com.valvador.ericsson.entity.OrderResult;
import com.valvador.ericsson.mvp.order.contract.OrderContract;
import com.valvador.ericsson.mvp.order.fragment.OrderFragment;
import com.valvador.ericsson.net.RxObserver;
import com.valvador.ericsson.net.RxObserver1;

public class OrderPresenter extends SimpleMvpPresenter<OrderFragment> implements OrderContract.Presenter {
    @Override
    public void orderList(String status, int p) {
        // p is the page the fragment computed. The result does not carry it back, so the
        // fragment's own pageNumber decides whether the rows replace or append.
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
        // Triggered by the invoice button; the fragment reads the invoice status from this result
        // to choose a screen.
        getModel().orderDetail(id).compose(RxUtil.translate(getView())).subscribe(new RxObserver<OrderResult>(getView().mAty, getView()) {
            @Override
            protected void error(String code, String msg) {
                getView().failure(msg);
            }

            @Override
            protected void success(OrderResult result) {
                getView().orderDetailSuccess(result);
            }
        });
    }
}
