/*
 * Loads the current user's profile for UserCertificateResultActivity. getUserInfo asks the model,
 * routes the stream through RxUtil.translate with the view, and delivers the User to
 * userInfoSuccess or the error message to failure. It takes no arguments, so which user is fetched
 * is decided by the model.
 */
package com.valvador.ericsson.mvp.user.presenter;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.mvp.user.activity.UserCertificateResultActivity;
import com.valvador.ericsson.mvp.user.contract.UserCertificateResultContract;
import com.valvador.ericsson.net.RxObserver;

public class UserCertificateResultPresenter extends SimpleMvpPresenter<UserCertificateResultActivity>
        implements UserCertificateResultContract.Presenter {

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
}
