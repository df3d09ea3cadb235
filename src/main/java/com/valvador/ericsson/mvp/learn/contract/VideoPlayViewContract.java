/*
 * Declares the View and Presenter interfaces for video playback. The Presenter loads a course list
 * for a special and video, saves learning records, fetches a question interval and a random
 * question, saves a message and loads combo info. The View declares a success callback for each
 * request, and the interval arrives as an int.
 */
package com.valvador.ericsson.mvp.learn.contract;

import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.entity.AnswerSubject;
import com.valvador.ericsson.entity.UserComboInfoResult;
import com.valvador.ericsson.entity.VideoListResult;

import java.util.List;

public class VideoPlayViewContract {

    public interface View extends IView {
        void getCourseListContract(List<VideoListResult> videoList);

        void saveLearnRecordSuccess();

        void getQuestionTimeSuccess(int time);

        void getRandomQuestionSuccess(AnswerSubject answerSubject);

        void saveMessageSuccess();

        void getUserComboSuccess(UserComboInfoResult userComboInfoResult);
    }

    public interface Presenter {
        void getCourseList(int specialId, int videoId);

        /**
         * Every timing and rate value is passed as a string, so any formatting is left to the
         * caller.
         */
        void saveLearnRecord(int videoId,
                           String startTime,
                           String endTime,
                           String lineTime,
                           String rate);

        void getQuestionTime();

        void getRandomQuestion(int specialId);

        /**
         * The special id is boxed here, so it may be null, unlike getRandomQuestion's int.
         */
        void saveMessage(Integer specialId,String message);

        void getUserCombo(int id);
    }
}
