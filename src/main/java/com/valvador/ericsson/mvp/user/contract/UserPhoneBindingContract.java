/*
 * Declares the phone binding screen's presenter and view: loading and saving user details, sending
 * and checking SMS codes, and binding a phone with a verification code.
 */
package com.valvador.ericsson.mvp.user.contract;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.common.mvp.view.IView;

public class UserPhoneBindingContract {

    public interface View extends IView {

        void userInfoSuccess(User user);

        void sendCodeSuccess();

        void checkSmsCodeSuccess();
    }

    public interface Presenter {
        void getUserInfo();

        /**
         * Takes the full set of profile fields in one call, the same shape as the setUserInfo
         * methods of the other profile contracts.
         */
        void setUserInfo(String oldPwd, String newPwd, String headImgUrl, String realName, Integer gender, String userPhone, String occupationId, String province, String city, String wechat);

        void sendSmsCode(String phone, int smsType);

        void bindPhone(String userPhone, String verificationCode);

        void checkSmsCode(String userPhone, String verificationCode);
    }
}
