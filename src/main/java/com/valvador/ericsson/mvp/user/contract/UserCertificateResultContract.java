/*
 * Declares a presenter request that loads the current user and the view callback that receives
 * that User.
 */
package com.valvador.ericsson.mvp.user.contract;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.common.mvp.view.IView;

public class UserCertificateResultContract {

    public interface View extends IView {

        void userInfoSuccess(User user);
    }

    public interface Presenter {
        void getUserInfo();
    }
}
