/*
 * Supports UserForgetPasswordActivity with captcha image URLs and the server calls used to recover
 * an account. These check a phone binding with a captcha, send and check SMS codes, reset the
 * password, look up a user by ID card, and run the shared profile calls. The two getCaptcha
 * variants only build strings and make no request. Every other method takes a model stream, passes
 * it through RxUtil.translate with the view, and subscribes an observer built from the view's mAty
 * and the view. The error message goes to failure and the typed result to a matching success
 * callback.
 */
package com.valvador.ericsson.mvp.user.presenter;

import android.util.Log;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.app.BaseApi;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.UserPhoneBindResult;
import com.valvador.ericsson.mvp.user.activity.UserForgetPasswordActivity;
import com.valvador.ericsson.mvp.user.contract.UserInfoWriteContract;
import com.valvador.ericsson.net.RxObserver;
import com.valvador.ericsson.net.RxObserver1;

public class UserInfoWritePresenter extends SimpleMvpPresenter<UserForgetPasswordActivity>
        implements UserInfoWriteContract.Presenter {

    @Override
    public String getCaptcha() {
        // The URL carries the session token, so it is not logged
        String url = BaseApi.BASE_API + "/student/captcha?token=" + getModel().getToken() + "&time" + String.valueOf(System.currentTimeMillis());
        return url;
    }

    @Override
    public String getCaptcha(String key) {
        String url = BaseApi.BASE_API + "/student/captchaApp?key=" + key + "&time" + String.valueOf(System.currentTimeMillis());
        Log.i("getCaptcha", url);
        return url;
    }

    @Override
    public void checkUserPhoneBind(String phone, String code, String captcha, String captchaKey) {
        getModel().checkUserPhoneBind(phone, code, captcha, captchaKey)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserPhoneBindResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(UserPhoneBindResult userPhoneBindResult) {
                        getView().checkUserPhoneBindSuccess(userPhoneBindResult);
                    }
                });
    }

    @Override
    public void setUserInfo(String studentName, String studentNo, String realName, String password, Integer sex, String idCard, String address, String phone, String email, String portrait) {
        getModel().setUserInfo(studentName, studentNo, realName, password, sex, idCard, address, phone, email, portrait)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<User>(getView().mAty, getView()) {

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(User user) {
                        getView().userInfoSuccess(user);
                    }
                });
    }

    @Override
    public void getUserInfo() {
        getModel().getUserInfo()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<User>(getView().mAty, getView()) {

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(User user) {
                        getView().userInfoSuccess(user);
                    }
                });
    }

    @Override
    public void bindPhone(String phone, String code) {
        getModel().bindPhone(phone, code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<User>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(User user) {
                        getView().userInfoSuccess(user);
                    }
                });
    }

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
    public void checkSmsCode(String phone, String code) {
        getModel().checkSmsCode(phone, code)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView().mAty, getView()) {

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().checkSmsCodeSuccess();
                    }
                });
    }

    @Override
    public void updatePassword(String phone, String code, String password, String confirmPassword) {
        getModel().updatePassword(phone, code, password, confirmPassword)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView().mAty, getView()) {

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(HttpResult httpResult) {
                        getView().updatePasswordSuccess();
                    }
                });
    }

    @Override
    public void checkUserIdCard(String idCard) {
        getModel().checkUserIdCard(idCard)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<User>(getView().mAty, getView()) {

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(User user) {
                        getView().checkUserIdCardSuccess(user);
                    }
                });
    }
}
