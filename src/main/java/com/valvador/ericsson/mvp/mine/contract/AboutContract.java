/*
 * Pairs a view interface with a presenter interface, giving each presenter request its own view
 * callback for the result. The app update list request also has a failure callback that takes no
 * arguments.
 */
package com.valvador.ericsson.mvp.mine.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.ServiceAndSecretResult;
import com.valvador.ericsson.entity.UpdateAppResult;

public class AboutContract {
    public interface View extends IView {
        void getAboutUsSuccess(String htmlContent);

        void serviceAndSecretSuccess(ServiceAndSecretResult serviceAndSecretResult);

        void appUpdateListSuccess(UpdateAppResult updateAppResult);

        void appUpdateListFailure();
    }

    public interface Presenter {
        void getAboutUs();

        void serviceAndSecret();

        void appUpdateList(String cztype);
    }
}
