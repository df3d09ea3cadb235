/*
 * Declares the View and Presenter interfaces for the list of subjects already chosen under a
 * combo. The Presenter loads a filtered, paged subject video list, removes chosen subjects, and
 * fetches filter options and combo progress, and the View declares a success callback for each of
 * these requests.
 */
package com.valvador.ericsson.mvp.learn.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.SelectSubjectFilterResult;
import com.valvador.ericsson.entity.SubjectVideoListResult;
import com.valvador.ericsson.entity.UserComboInfoResult;

public class AlreadySelectSubjectContract {

    public interface View extends IView {
        void subjectVideoListSuccess(SubjectVideoListResult subjectVideoListResult);

        void delSpecialUserSuccess();

        void selectSubjectFilterSuccess(SelectSubjectFilterResult selectSubjectFilterResult);

        void getUserComboSuccess(UserComboInfoResult userComboInfoResult);
    }

    public interface Presenter {
        /**
         * The Integer filters are boxed so they can be null, while the page number and combo id
         * are primitives and always have a value.
         */
        void subjectVideoList(String name,
                              Integer arxAptitude,
                              Integer completeStatus,
                              int pageNumber,
                              String type,
                              int comboId);

        void delSpecialUser(String ids);

        void getSelectSubjectFilterCondition();

        void  getUserCombo(int id);
    }
}
