/*
 * Loads the current user from the model and reports it to the main activity. The request is
 * composed with RxUtil.translate for the view, then subscribed with an RxObserver that sends the
 * User to getUserInfoSuccess, or sends the error message to failure.
 */
package com.valvador.ericsson.mvp.main.presenter;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.mvp.main.activity.MainActivity;
import com.valvador.ericsson.mvp.main.contract.MainContract;
import com.valvador.ericsson.net.RxObserver;

public class MainPresenter extends SimpleMvpPresenter<MainActivity> implements MainContract.Presenter {
    @Override
    public void getUserInfo() {
        getModel().getUserInfo().compose(RxUtil.<User>translate(getView()))
                .subscribe(new RxObserver<User>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        // The code parameter is not forwarded.
                        getView().failure(message);
                    }

                    @Override
                    protected void success(User data) {
                        getView().getUserInfoSuccess(data);
                    }
                });
    }
}
