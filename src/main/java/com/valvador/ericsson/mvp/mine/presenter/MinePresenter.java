/*
 * Serves the mine screen, a MineFragment, with three model requests: the user info, the about-us
 * text and the student lean info. Each composes the model's observable with RxUtil.translate for
 * the fragment and subscribes an RxObserver using the fragment's mAty. Every failure goes to the
 * same failure method with only the message, so the fragment cannot tell which of the three
 * requests failed. Each success goes to its own fragment method.
 */
package com.valvador.ericsson.mvp.mine.presenter;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.StudentLeanInfoResult;
import com.valvador.ericsson.mvp.mine.contract.MineContract;
import com.valvador.ericsson.mvp.mine.fragment.MineFragment;
import com.valvador.ericsson.net.RxObserver;

public class MinePresenter extends SimpleMvpPresenter<MineFragment> implements MineContract.Presenter {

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
        getModel().getStudentLeanInfo().compose(RxUtil.<StudentLeanInfoResult>translate(getView())).subscribe(new RxObserver<StudentLeanInfoResult>(getView().mAty, getView()) {
            @Override
            protected void error(String code, String msg) {
                getView().failure(msg);
            }

            @Override
            protected void success(StudentLeanInfoResult result) {
                getView().getStudentLeanInfo(result);
            }
        });
    }
}
