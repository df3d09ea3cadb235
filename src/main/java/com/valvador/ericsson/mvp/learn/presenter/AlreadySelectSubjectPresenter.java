/*
 * Loads the filter conditions and per-subject video lists for the already-selected subjects
 * screen, removes a selected subject, and refreshes the user's combo info, handing each outcome
 * back to the fragment view. Each method follows the same path: it takes the request from
 * getModel(), composes it with RxUtil.translate bound to the current view, then subscribes an
 * observer built from the view's mAty and the view itself. All four error callbacks drop the error
 * code and pass only the message to the view's failure method, so that method cannot tell which
 * request failed. No state is kept here, and the order of calls is left to the view.
 */
package com.valvador.ericsson.mvp.learn.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.SelectSubjectFilterResult;
import com.valvador.ericsson.entity.SubjectVideoListResult;
import com.valvador.ericsson.entity.UserComboInfoResult;
import com.valvador.ericsson.mvp.learn.contract.AlreadySelectSubjectContract;
import com.valvador.ericsson.mvp.learn.fragment.AlreadySelectSubjectFragment;
import com.valvador.ericsson.net.RxObserver;
import com.valvador.ericsson.net.RxObserver1;

public class AlreadySelectSubjectPresenter extends SimpleMvpPresenter<AlreadySelectSubjectFragment> implements AlreadySelectSubjectContract.Presenter {

    @Override
    public void getSelectSubjectFilterCondition() {
        // getView() is read when the request starts and again inside each callback, so a callback
        // reports to whatever view getView() returns when the response arrives.
        getModel()
                .getSelectSubjectFilterCondition()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SelectSubjectFilterResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(SelectSubjectFilterResult result) {
                        getView().selectSubjectFilterSuccess(result);
                    }
                });
    }

    @Override
    public void subjectVideoList(String filter, Integer pageNum, Integer pageSize, int sort, String keyword, int state) {
        getModel()
                .subjectVideoList(filter, pageNum, pageSize, sort, keyword, state)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<SubjectVideoListResult>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(SubjectVideoListResult result) {
                        getView().subjectVideoListSuccess(result);
                        // 已选专业每一个专业对应的视频列表加载成功
                    }
                });
    }

    //移除专业
    @Override
    public void delSpecialUser(String filter) {
        getModel()
                .delSpecialUser(filter)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        getView().delSpecialUserSuccess();
                    }
                });
    }

    //刷新已选专业可学习的时间限制
    @Override
    public void getUserCombo(int userId) {
        getModel()
                .getUserCombo(userId)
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
}
