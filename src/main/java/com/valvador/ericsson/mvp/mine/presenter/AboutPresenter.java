/*
 * Fetches three things for AboutActivity through the model: the service-and-secret result, the app
 * update list for a version, and the about-us text. Each request takes the same path. The model's
 * observable is composed with RxUtil.translate for the current view. It is then subscribed with an
 * RxObserver built from the view's mAty and the view, whose error callback reports to the view and
 * whose success callback passes the result on. The presenter keeps no state of its own between
 * calls, so the requests are independent and may be made in any order.
 */
package com.valvador.ericsson.mvp.mine.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.ServiceAndSecretResult;
import com.valvador.ericsson.entity.UpdateAppResult;
import com.valvador.ericsson.mvp.mine.activity.AboutActivity;
import com.valvador.ericsson.mvp.mine.contract.AboutContract;
import com.valvador.ericsson.net.RxObserver;

public class AboutPresenter extends SimpleMvpPresenter<AboutActivity> implements AboutContract.Presenter {
    @Override
    public void serviceAndSecret() {
        // getView() is called again inside each callback rather than captured once, so each
        // callback acts on the view the presenter holds when the response arrives. The server's
        // error code is dropped; only msg reaches the view.
        getModel().serviceAndSecret().compose(RxUtil.<ServiceAndSecretResult>translate(getView())).subscribe(new RxObserver<ServiceAndSecretResult>(getView().mAty, getView()) {
            @Override
            protected void error(String code, String msg) {
                getView().failure(msg);
            }

            @Override
            protected void success(ServiceAndSecretResult serviceAndSecretResult) {
                getView().serviceAndSecretSuccess(serviceAndSecretResult);
            }
        });
    }

    @Override
    public void appUpdateList(String version) {
        getModel().appUpdateList(version).compose(RxUtil.<UpdateAppResult>translate(getView())).subscribe(new RxObserver<UpdateAppResult>(getView().mAty, getView()) {
            @Override
            protected void error(String code, String msg) {
                getView().appUpdateListFailure();
            }

            @Override
            protected void success(UpdateAppResult updateApp) {
                getView().appUpdateListSuccess(updateApp);
            }
        });
    }

    @Override
    public void getAboutUs() {
        getModel().getAboutUs().compose(RxUtil.<String>translate(getView())).subscribe(new RxObserver<String>(getView().mAty, getView()) {
            @Override
            protected void error(String code, String msg) {
                getView().failure(msg);
            }

            @Override
            protected void success(String aboutUs) {
                getView().getAboutUsSuccess(aboutUs);
            }
        });
    }
}
