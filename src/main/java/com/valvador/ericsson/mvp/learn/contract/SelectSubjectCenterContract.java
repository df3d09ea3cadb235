/*
 * Declares the View and Presenter interfaces for picking subjects from a center list. The
 * Presenter fetches a filtered page of subjects, the filter options and combo info, and saves
 * chosen subjects to a combo, and the View declares a success callback for each request.
 */
package com.valvador.ericsson.mvp.learn.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.SelectSubjectFilterResult;
import com.valvador.ericsson.entity.SelectSubjectListResult;
import com.valvador.ericsson.entity.UserComboInfoResult;

import java.util.List;

public class SelectSubjectCenterContract {

    public interface View extends IView {
        void getSubjectFilterListSuccess(List<SelectSubjectListResult> selectSubjectListResultList);

        void selectSubjectFilterSuccess(SelectSubjectFilterResult selectSubjectFilterResult);

        void saveSpecialUserSuccess();

        void getUserComboSuccess(UserComboInfoResult userComboInfoResult);
    }

    public interface Presenter {

        /**
         * The boxed filters may be null, while the page and combo type are primitives.
         */
        void getSubjectFilterList(Integer arxAptitude,
                                  Integer completeStatus,
                                  int pageNumber,
                                  String type,
                                  int comboType);

        void getSelectSubjectFilterCondition();

        /**
         * Several subject ids travel as a single string rather than a list.
         */
        void saveSpecialUser(int comboId, String subjectIds);

        void getUserCombo(int id);

    }
}
