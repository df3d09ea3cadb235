/*
 * Loads and saves the signed-in user's profile for ExamInfoVerifyActivity. Both methods follow the
 * same path: a model call, composed with RxUtil.translate for the activity, then an RxObserver.
 * The observer sends the returned User to a matching success callback, or passes only the error
 * message to failure and drops the status code.
 */
package com.valvador.ericsson.mvp.exam.presenter;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.mvp.exam.activity.ExamInfoVerifyActivity;
import com.valvador.ericsson.mvp.exam.contract.ExamInfoVerifyContract;
import com.valvador.ericsson.net.RxObserver;

public class ExamInfoVerifyPresenter extends SimpleMvpPresenter<ExamInfoVerifyActivity>
        implements ExamInfoVerifyContract.Presenter {

    @Override
    public void getUserInfo() {
        getModel().getUserInfo()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<User>(getView().mAty, getView()) {
                    @Override
                    protected void error(String statusCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(User user) {
                        getView().getUserInfoSuccess(user);
                    }
                });
    }

    /**
     * All ten fields go to the model in the order they arrive, so callers must keep that
     * positional order, and sex is a boxed Integer that may be null. The activity receives the
     * User the model returns, not the values that were sent.
     */
    @Override
    public void setUserInfo(String email, String province, String city, String district, Integer sex,
            String address, String job, String name, String idCard, String english_name) {
        getModel().setUserInfo(email, province, city, district, sex, address, job, name, idCard,
                english_name)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<User>(getView().mAty, getView()) {
                    @Override
                    protected void error(String statusCode, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(User user) {
                        getView().setUserInfoSuccess(user);
                    }
                });
    }
}
