/*
 * Pairs a paged exam-record request on the presenter with the view callback that receives the
 * record list result.
 */
package com.valvador.ericsson.mvp.exam.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.ExamRecordListResult;

public class ExamRecordContract {

    public interface View extends IView {
        void getExamRecordSuccess(ExamRecordListResult examRecordListResult );
    }

    public interface Presenter {
        void getExamRecord(int pageNumber);
    }
}
