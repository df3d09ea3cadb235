/*
 * Pairs the exam-center screen's callback, which receives a list of subject results, with the
 * presenter request that fetches one page of them.
 */
package com.valvador.ericsson.mvp.exam.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.LearnSubjectResult;

import java.util.List;

public class ExamCenterContract {

    public interface View extends IView {
        void getExamCombosSuccess(List<LearnSubjectResult> learnSubjectResults);
    }

    public interface Presenter {
        void getExamCombos(int pageNumber);
    }
}
