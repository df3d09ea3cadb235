/*
 * Pairs a Presenter request for combos with a View callback that receives them as a list.
 */
package com.valvador.ericsson.mvp.learn.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.LearnSubjectResult;

import java.util.List;

public class LearnContract {
    public interface View extends IView {
        void getCombosSuccess(List<LearnSubjectResult> list);
    }

    public interface Presenter {
        void getCombos();
    }
}
