/*
 * Declares the login screen's presenter requests (password login, sending an SMS code of a given
 * type, and registration with an optional invitation code) and the view callbacks for login and
 * code sending.
 */
package com.valvador.ericsson.mvp.user.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.UserInfoResult;

public class LoginContract {

    public interface View extends IView {
        void loginSuccess(UserInfoResult userResult);

        void sendCodeSuccess();
    }

    public interface Presenter {
        void login(String userLoginName, String loginPassword);

        void sendSmsCode(String phonenumber, int smsType);

        void register(String userPhone, String userPwd, String verificationCode, String invitationCode);
    }
}
