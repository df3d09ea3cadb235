/*
 * Declares the presenter requests and view callbacks for the profile setup screen: loading and
 * saving user details, sending and checking SMS codes, binding a phone, and uploading a file that
 * comes back as a URL.
 */
package com.valvador.ericsson.mvp.user.contract;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.common.mvp.view.IView;

import java.io.File;

public class UserInfoSetUpContract {

    public interface View extends IView {

        void userInfoSuccess(User user);

        void sendCodeSuccess();

        void checkSmsCodeSuccess();

        void uploadFileSuccess(String url);
    }

    public interface Presenter {
        void getUserInfo();

        /**
         * Every editable profile field goes through this one call, including the old and new
         * passwords; gender is an Integer and so may be passed as null.
         */
        void setUserInfo(String oldPwd,String newPwd, String headImgUrl,String realName, Integer gender, String userPhone, String occupationId, String province, String city, String wechat);

        void sendSmsCode(String phone, int smsType);

        void bindPhone(String userPhone, String verificationCode);

        void checkSmsCode(String userPhone, String verificationCode);
        void uploadFile(File file);
    }
}
