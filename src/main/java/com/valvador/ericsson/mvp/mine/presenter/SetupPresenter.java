/*
 * Implements the same mine contract as MinePresenter, but for SetupActivity. It fetches the user
 * info and about-us text through the model and returns them to the activity. Requests use the same
 * RxUtil.translate and RxObserver path, with failures reduced to the message text.
 */
package com.valvador.ericsson.mvp.mine.presenter;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.mvp.mine.activity.SetupActivity;
import com.valvador.ericsson.mvp.mine.contract.MineContract;
import com.valvador.ericsson.net.RxObserver;

public class SetupPresenter extends SimpleMvpPresenter<SetupActivity> implements MineContract.Presenter {
    @Override
    public void getUserInfo() {
        getModel().getUserInfo().compose(RxUtil.<User>translate(getView())).subscribe(new RxObserver<User>(getView().mAty, getView()) {
            @Override
            protected void error(String code, String msg) {
                getView().failure(msg);
            }

            @Override
            protected void success(User user) {
                getView().getUserInfoSuccess(user);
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

    @Override
    public void getStudentLeanInfo() {

    }
}
