/*
 * Pairs a single presenter request with the one view callback that receives its HelpCenterResult.
 */
package com.valvador.ericsson.mvp.mine.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.HelpCenterResult;

public class HelpCenterContract {
    public interface View extends IView {
        void helpCenterSuccess(HelpCenterResult helpCenterResult);
    }

    public interface Presenter {
        void helpCenter();
    }
}
