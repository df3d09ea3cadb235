/*
 * Defines the verification exchange: the presenter loads the user or submits edited personal
 * details, two images, a phone and a code, and the view receives the resulting user for each.
 */
package com.valvador.ericsson.mvp.exam.contract;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.common.mvp.view.IView;

public class ExamInfoVerifyContract {

    public interface View extends IView {
        void getUserInfoSuccess(User user);

        void setUserInfoSuccess(User user);
    }

    public interface Presenter {
        void getUserInfo();

        void setUserInfo(String userName, String birthday, String graduateSchool, String companyName, Integer educationDegree, String idCard, String postImg1, String postImg2, String phone, String code);
    }
}
