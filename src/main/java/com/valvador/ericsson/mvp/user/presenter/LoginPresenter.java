/*
 * Drives the login screen's three server calls: requesting an SMS code, registering and logging
 * in. Each method asks the model for a stream, passes it through RxUtil.translate with
 * EricssonLoginActivity, and subscribes an observer built from the view's mAty and the view
 * itself. Failures reach the view's failure with the message only. Successes go to sendCodeSuccess
 * or loginSuccess.
 */
package com.valvador.ericsson.mvp.user.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.UserInfoResult;
import com.valvador.ericsson.mvp.user.activity.EricssonLoginActivity;
import com.valvador.ericsson.mvp.user.contract.LoginContract;
import com.valvador.ericsson.net.RxObserver;
import com.valvador.ericsson.net.RxObserver1;

public class LoginPresenter extends SimpleMvpPresenter<EricssonLoginActivity>
        implements LoginContract.Presenter {

    @Override
    public void sendSmsCode(String phone, int isRegister) {
        getModel().sendSmsCode(phone, isRegister)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().sendCodeSuccess();
                    }
                });
    }

    @Override
    public void register(String name, String password, String confirmPassword, String code) {
        getModel().register(name, password, confirmPassword, code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserInfoResult>(getView().mAty, getView()) {
                    // Within this callback, code is the error code, not the SMS code parameter,
                    // which it shadows.
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(UserInfoResult userInfoResult) {
                        getView().loginSuccess(userInfoResult);
                    }
                });
    }

    @Override
    public void login(String account, String password) {
        getModel().login(account, password)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserInfoResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(UserInfoResult userInfoResult) {
                        getView().loginSuccess(userInfoResult);
                    }
                });
    }
}
