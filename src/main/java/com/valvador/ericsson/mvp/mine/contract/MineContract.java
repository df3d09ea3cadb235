/*
 * Pairs three presenter requests with three view callbacks, one to one. They deliver a User, a
 * StudentLeanInfoResult and an HTML string respectively.
 */
package com.valvador.ericsson.mvp.mine.contract;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.StudentLeanInfoResult;

public class MineContract {
    public interface View extends IView {
        void getUserInfoSuccess(User user);

        void getStudentLeanInfo(StudentLeanInfoResult studentLeanInfoResult);

        void getAboutUsSuccess(String htmlContent);
    }

    public interface Presenter {
        void getUserInfo();

        void getStudentLeanInfo();

        void getAboutUs();
    }
}
