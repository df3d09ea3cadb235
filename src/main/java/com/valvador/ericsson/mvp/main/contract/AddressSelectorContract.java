/*
 * Pairs a presenter request for the areas of a given district with the view callback that receives
 * the resulting list of address results.
 */
package com.valvador.ericsson.mvp.main.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.AddressSelectorResult;

import java.util.List;

public class AddressSelectorContract {

    public interface View extends IView {
        void getAreaListSuccess(List<AddressSelectorResult> addressSelectorResultList);

    }

    public interface Presenter {
        void getAreaList(String district);
    }
}
