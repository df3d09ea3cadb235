/*
 * Backs UserInfoSetUpActivity with profile saving, profile loading, phone binding and file upload.
 * Each request is sent through the model and RxUtil.translate before an RxObserver subscribed with
 * the view's mAty and the view. Results come back typed: a User for the three profile calls, all
 * reported via userInfoSuccess, and a String for uploads, reported via uploadFileSuccess. Errors
 * reach failure with the message alone and the code dropped.
 */
package com.valvador.ericsson.mvp.user.presenter;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.mvp.user.activity.UserInfoSetUpActivity;
import com.valvador.ericsson.mvp.user.contract.UserInfoSetUpContract;
import com.valvador.ericsson.net.RxObserver;

import java.io.File;

public class UserInfoSetUpPresenter extends SimpleMvpPresenter<UserInfoSetUpActivity>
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

    }

    @Override
    public void checkSmsCode(String phone, String code) {

    }
}
