/*
 * Defines the subject list contract: a paged subject query and a year list query, each answered
 * through its own view callback.
 */
package com.valvador.ericsson.mvp.subject.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.ComboYearListResult;
import com.valvador.ericsson.entity.SubjectListResult;

import java.util.List;

public class SubjectContract {
    public interface Presenter {
        /**
         * year is boxed so callers can pass null; SubjectFragment does this for the all-years
         * choice.
         */
        void subjectList(Integer year, int page);

        void getComboYearList();
    }

    public interface View extends IView {
        void subjectListSuccess(List<SubjectListResult> lessonList);

        void getComboYearListSuccess(List<ComboYearListResult> comboYearListResults);
    }
}
