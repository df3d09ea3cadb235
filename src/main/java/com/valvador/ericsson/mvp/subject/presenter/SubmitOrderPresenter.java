/*
 * Requests payment data for an order and passes it to SubmitOrderActivity. getOrderPay sends the
 * order number and pay way to the model and gets back a String. getOrderWxPay sends only the order
 * number to a separate model call that returns a WXPayInfoResult. In both methods, the payWay
 * argument is passed back with the success callback, so the activity can tell which path answered.
 * Errors go to failure with their message only.
 */
package com.valvador.ericsson.mvp.subject.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.WXPayInfoResult;
import com.valvador.ericsson.mvp.subject.activity.SubmitOrderActivity;
import com.valvador.ericsson.mvp.subject.contract.SubmitOrderContract;
import com.valvador.ericsson.net.RxObserver;

public class SubmitOrderPresenter extends SimpleMvpPresenter<SubmitOrderActivity> implements SubmitOrderContract.Presenter {
    @Override
    public void getOrderPay(long orderSn, String payWay) {
        getModel()
                .getOrderPay(orderSn,payWay)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<String>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(String entity) {
                        // payWay is the method parameter captured by the anonymous observer, not a
                        // value from the response.
                        getView().getOrderPaySuccess(entity,payWay);
                    }
                });
    }

    @Override
    public void getOrderWxPay(long orderSn, String payWay) {
        // This model call takes no pay way; here payWay is used only when reporting success.
        getModel()
                .getOrderWXPay(orderSn)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<WXPayInfoResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(WXPayInfoResult entity) {
                        getView().getOrderWXPaySuccess(entity,payWay);
                    }
                });
    }
}
