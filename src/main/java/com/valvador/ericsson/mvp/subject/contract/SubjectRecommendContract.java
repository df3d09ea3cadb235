/*
 * Defines the recommended-sale contract: the presenter is asked for a given number of recommended
 * subjects, and the view receives them as a list.
 */
package com.valvador.ericsson.mvp.subject.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.SubjectListResult;

import java.util.List;

public class SubjectRecommendContract {
    public interface Presenter {
        void recommendSale(int recommendSize);
    }

    public interface View extends IView {
        void recommendSale(List<SubjectListResult> subjectList);
    }
}
