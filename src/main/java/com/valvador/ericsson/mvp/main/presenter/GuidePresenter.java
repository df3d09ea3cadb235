/*
 * Requests the service and secret result from the model and reports it to the guide activity. The
 * call uses the same pattern as the other presenters: RxUtil.translate bound to the view, then an
 * RxObserver whose success goes to serviceAndSecretSuccess and whose error goes to failure.
 */
package com.valvador.ericsson.mvp.main.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.ServiceAndSecretResult;
import com.valvador.ericsson.mvp.main.activity.GuideActivity;
import com.valvador.ericsson.mvp.main.contract.GuideContract;
import com.valvador.ericsson.net.RxObserver;

public class GuidePresenter extends SimpleMvpPresenter<GuideActivity> implements GuideContract.Presenter {
    @Override
    public void serviceAndSecret() {
        getModel().serviceAndSecret().compose(RxUtil.<ServiceAndSecretResult>translate(getView()))
                .subscribe(new RxObserver<ServiceAndSecretResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // Only the message reaches the view, and the code argument is ignored.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(ServiceAndSecretResult data) {
                        getView().serviceAndSecretSuccess(data);
                    }
                });
    }
}
