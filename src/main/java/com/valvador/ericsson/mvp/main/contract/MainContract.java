/*
 * Pairs a presenter request for user info with the view callback that receives the loaded User.
 */
package com.valvador.ericsson.mvp.main.contract;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.common.mvp.view.IView;

public class MainContract {

    public interface View extends IView {
        void getUserInfoSuccess(User user);

    }

    public interface Presenter {
        void getUserInfo();
    }
}
