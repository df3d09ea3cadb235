/*
 * Gives UserPasswordChangeActivity the full UserInfoSetUpContract.Presenter set: profile save,
 * profile load, phone binding, file upload, and SMS send and check. Each method gets a stream from
 * the model, passes it through RxUtil.translate with the view, and subscribes an observer made
 * from the view's mAty and the view. Errors forward only the message to failure. This presenter
 * has no password method of its own; the only password value it sends is setUserInfo's password
 * argument.
 */
package com.valvador.ericsson.mvp.user.presenter;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.mvp.user.activity.UserPasswordChangeActivity;
import com.valvador.ericsson.mvp.user.contract.UserInfoSetUpContract;
import com.valvador.ericsson.net.RxObserver;
import com.valvador.ericsson.net.RxObserver1;

import java.io.File;

public class UserPasswordChangePresenter extends SimpleMvpPresenter<UserPasswordChangeActivity>
        implements UserInfoSetUpContract.Presenter {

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
    public void uploadFile(File file) {
        getModel().uploadFile(file)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<String>(getView().mAty, getView()) {

                    @Override
                    protected void error(String code, String msg) {
                        getView().failure(msg);
                    }

                    @Override
                    protected void success(String fileUrl) {
                        getView().uploadFileSuccess(fileUrl);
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
}
