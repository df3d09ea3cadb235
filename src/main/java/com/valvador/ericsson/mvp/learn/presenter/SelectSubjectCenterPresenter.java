/*
 * Drives the subject selection center: it loads filter conditions, searches subjects by page,
 * sort, keyword and state, saves a chosen subject for the user, and refreshes combo info,
 * reporting each outcome to SelectSubjectCenterFragment. Every method chains the model request
 * through RxUtil.translate with the current view and subscribes an observer built from the view's
 * mAty and the view. Errors from all four requests land in the same failure method with only the
 * message; the error code is discarded. The presenter holds no fields, so each call stands on its
 * own and nothing here tracks which request is in flight.
 */
package com.valvador.ericsson.mvp.learn.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.SelectSubjectFilterResult;
import com.valvador.ericsson.entity.SelectSubjectListResult;
import com.valvador.ericsson.entity.UserComboInfoResult;
import com.valvador.ericsson.mvp.learn.contract.SelectSubjectCenterContract;
import com.valvador.ericsson.mvp.learn.fragment.SelectSubjectCenterFragment;
import com.valvador.ericsson.net.RxObserver;
import com.valvador.ericsson.net.RxObserver1;

import java.util.List;

public class SelectSubjectCenterPresenter extends SimpleMvpPresenter<SelectSubjectCenterFragment> implements SelectSubjectCenterContract.Presenter {

    @Override
    public void getSelectSubjectFilterCondition() {
        getModel().getSelectSubjectFilterCondition()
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
    public void getSubjectFilterList(Integer pageNum, Integer pageSize, int sort, String keyword, int state) {
        getModel()
                .selectSubject(pageNum, pageSize, sort, keyword, state)
                .compose(RxUtil.translate((getView())))
                .subscribe(new RxObserver<List<SelectSubjectListResult>>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<SelectSubjectListResult> result) {
                        // 专业搜索的结果
                        getView().getSubjectFilterListSuccess(result);
                    }
                });
    }

    @Override
    public void saveSpecialUser(int combId, String courseId) {
        getModel()
                .saveSpecialUser(combId, courseId)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver1(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(HttpResult result) {
                        // 保存专业成功
                        getView().saveSpecialUserSuccess();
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
}
