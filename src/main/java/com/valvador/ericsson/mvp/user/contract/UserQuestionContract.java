/*
 * Declares the paged question list request, filtered by state, and the view callback that receives
 * one page of results.
 */
package com.valvador.ericsson.mvp.user.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.UserQuestionResult;

public class UserQuestionContract {

    public interface View extends IView {
        void questionListSuccess(UserQuestionResult questionResult);
    }

    public interface Presenter {
        /**
         * UserQuestionFragment passes null for state when its arguments asked for no filter, and
         * pageNumber counts from 1.
         */
        void questionList(Integer state, int pageNumber);
    }
}
