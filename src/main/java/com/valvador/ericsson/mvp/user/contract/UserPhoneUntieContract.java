/*
 * Declares the presenter requests for sending an SMS code and unbinding a phone with that code,
 * and the view callbacks for both.
 */
package com.valvador.ericsson.mvp.user.contract;

import com.valvador.ericsson.common.mvp.view.IView;

public class UserPhoneUntieContract {

    public interface View extends IView {
        void phoneUntieSuccess();

        void sendCodeSuccess();
    }

    public interface Presenter {
        void sendSmsCode(String userPhone, int verifyCode);

        void phoneUntieCode(String userPhone, String verificationCode);
    }
}
