/*
 * Serves the video playback screen: it loads a combo's course videos for one subject, refreshes
 * combo info, posts a message on a course, records a viewing span, and fetches the question timer
 * and a random question, passing results to VideoPlayViewActivity. Each method takes the model's
 * request, composes it with RxUtil.translate for the current view, and subscribes an observer
 * built from the activity's mAty and the activity itself. Five of the six error callbacks share
 * the view's failure method and keep only the message. getRandomQuestion reports to its own
 * failure method instead, so a failed question fetch can be handled apart from other errors. No
 * state is held between calls.
 */
package com.valvador.ericsson.mvp.learn.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.AnswerSubject;
import com.valvador.ericsson.entity.QuestionTimeResult;
import com.valvador.ericsson.entity.UserComboInfoResult;
import com.valvador.ericsson.entity.VideoListResult;
import com.valvador.ericsson.mvp.learn.activity.VideoPlayViewActivity;
import com.valvador.ericsson.mvp.learn.contract.VideoPlayViewContract;
import com.valvador.ericsson.net.RxObserver;
import com.valvador.ericsson.net.RxObserver1;

import java.util.List;

public class VideoPlayViewPresenter extends SimpleMvpPresenter<VideoPlayViewActivity> implements VideoPlayViewContract.Presenter {

    @Override
    public void getCourseList(int comboId, int subjectId) {
        getModel()
                .getCourseList(comboId, subjectId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<VideoListResult>>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<VideoListResult> result) {
                        getView().getCourseListContract(result);
                    }
                });
    }

    //刷新已选专业可学习的时间限制
    @Override
    public void getUserCombo(int comId) {
        getModel()
                .getUserCombo(comId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<UserComboInfoResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(UserComboInfoResult result) {
                        getView().getUserComboSuccess(result);
                    }
                });
    }

    @Override
    public void saveMessage(Integer courseId, String content) {
        getModel()
                .saveMessage(courseId, content)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().saveMessageSuccess();
                    }
                });
    }

    @Override
    public void saveLearnRecord(int userId, String subjectId, String videoId, String startTime, String endTime) {
        getModel()
                .saveLearnRecord(userId, subjectId, videoId, startTime, endTime)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().saveLearnRecordSuccess();
                    }
                });
    }



    @Override
    public void getQuestionTime() {
        getModel()
                .getQuestionTime()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<QuestionTimeResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(QuestionTimeResult result) {
                        getView().getQuestionTimeSuccess(result.getTimer());
                    }
                });
    }

    @Override
    public void getRandomQuestion(int combId) {
        getModel()
                .getRandomQuestion(combId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<AnswerSubject>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().getRandomQuestionFailure(message);
                    }

                    @Override
                    protected void success(AnswerSubject result) {
                        getView().getRandomQuestionSuccess(result);
                    }
                });
    }
}
