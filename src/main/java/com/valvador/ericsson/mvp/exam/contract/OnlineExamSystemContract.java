/*
 * Defines the online exam exchange. The presenter loads the user, loads a record's subjects for a
 * role, submits answers with the elapsed time, or saves progress. Each result comes back through
 * its own view callback.
 */
package com.valvador.ericsson.mvp.exam.contract;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.ExamSubjectListResult;
import com.valvador.ericsson.entity.SaveExamRecordResult;
import com.valvador.ericsson.entity.SubmitAnswerEntity;
import com.valvador.ericsson.entity.SubmitExamResult;

import java.util.List;

public class OnlineExamSystemContract {

    public interface View extends IView {
        void getUserInfoSuccess(User user);

        void examSubjectList(ExamSubjectListResult examSubjectListResult);

        void submitExamSuccess(SubmitExamResult submitExamResult);
        void saveExamRecordSuccess(SaveExamRecordResult submitExamResult);
    }

    public interface Presenter {
        void getUserInfo();

        void examSubjectList(int recordId,String role);

        void submitExam(int recordId,List<SubmitAnswerEntity> subjectList, long useTime);
        /**
         * Unlike the other requests, every argument here is a string, including the record id and
         * the subject list.
         */
        void saveExamRecord(String userId,String recordId,String process,String subjectList);
    }
}
