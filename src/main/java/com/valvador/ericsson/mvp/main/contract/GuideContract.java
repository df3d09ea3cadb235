/*
 * Pairs a presenter request for service and secret data with the view callback that receives the
 * result on success.
 */
package com.valvador.ericsson.mvp.main.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.ServiceAndSecretResult;

public class GuideContract {

    public interface View extends IView {
        void serviceAndSecretSuccess(ServiceAndSecretResult serviceAndSecretResult);
    }

    public interface Presenter {
        void serviceAndSecret();

    }
}
