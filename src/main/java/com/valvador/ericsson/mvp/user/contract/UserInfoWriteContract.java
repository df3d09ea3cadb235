/*
 * Declares the profile-editing presenter and view: loading and saving user details, sending and
 * checking SMS codes, phone binding, ID card checking, password reset and captcha retrieval. Most
 * requests report back through a matching view callback.
 */
package com.valvador.ericsson.mvp.user.contract;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.UserPhoneBindResult;

public class UserInfoWriteContract {

    public interface View extends IView {

        void userInfoSuccess(User user);

        void sendCodeSuccess();

        void bindPhoneSuccess();

        void checkSmsCodeSuccess();

        void checkUserIdCardSuccess(User user);

        void updatePasswordSuccess();

        /**
         * The phone bind check is the only request here with its own failure callback besides the
         * inherited view methods.
         */
        void checkUserPhoneBindFailure(String prompt);

        void checkUserPhoneBindSuccess(UserPhoneBindResult resultBean);

        void getCaptchaSuccess(String captcha);
    }

    public interface Presenter {
        void getUserInfo();

        void setUserInfo(String oldPwd, String newPwd, String headImgUrl, String realName, Integer gender, String userPhone, String occupationId, String province, String city, String wechat);

        void sendSmsCode(String phone, int smsType);

        void bindPhone(String userPhone, String verificationCode);

        void checkSmsCode(String userPhone, String verificationCode);

        void checkUserIdCard(String userIdcard);

        void updatePassword(String userPhone, String loginPwd, String verificationCode, String rePwd);

        void checkUserPhoneBind(String userPhone, String userPwd, String invitationCode, String verificationCode);

        /**
         * Unlike the other presenter methods, both getCaptcha overloads return a String directly;
         * the view also has getCaptchaSuccess for a captcha delivered by callback.
         */
        String getCaptcha();

        String getCaptcha(String key);
    }
}
