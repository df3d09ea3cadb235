/*
 * Serves UserCertificateActivity through the UserInfoSetUpContract.Presenter interface that other
 * user screens also implement. It saves profile fields, loads the profile, binds a phone, uploads
 * a file, and sends or checks SMS codes. Every method gets a stream from the model, runs it
 * through RxUtil.translate with the view, and subscribes an observer built from the view's mAty
 * and the view. Error callbacks all forward only the message to failure. The three profile calls
 * share userInfoSuccess, so the view cannot tell from the callback which request produced the
 * User.
 */
package com.valvador.ericsson.mvp.user.presenter;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.mvp.user.activity.UserCertificateActivity;
import com.valvador.ericsson.mvp.user.contract.UserInfoSetUpContract;
import com.valvador.ericsson.net.RxObserver;
import com.valvador.ericsson.net.RxObserver1;

import java.io.File;

public class UserCertificatePresenter extends SimpleMvpPresenter<UserCertificateActivity>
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
