/*
 * Sends a create-order request for a subject and routes the outcome to BuySubjectActivity. The
 * model's saveOrder stream goes through RxUtil.translate with the view. An RxObserver then hands
 * the OrderResult to saveOrderSuccess, or the error message to failure.
 */
package com.valvador.ericsson.mvp.subject.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.OrderResult;
import com.valvador.ericsson.mvp.subject.activity.BuySubjectActivity;
import com.valvador.ericsson.mvp.subject.contract.BuySubjectContract;
import com.valvador.ericsson.net.RxObserver;

public class BuySubjectPresenter extends SimpleMvpPresenter<BuySubjectActivity> implements BuySubjectContract.Presenter {
    @Override
    public void saveOrder(int subjectId) {
        getModel()
                .saveOrder(subjectId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<OrderResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(OrderResult entity) {
                        getView().saveOrderSuccess(entity);
                    }
                });
    }
}
