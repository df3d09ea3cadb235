/*
 * Loads two lists for SubjectFragment from the model: subjects filtered by category and recommend
 * flag, and year combos. Both methods use the same chain. They take the model call, apply
 * RxUtil.translate with the view, and subscribe with an RxObserver. Its success forwards the list
 * to a view callback, and its error forwards only the message to failure.
 */
package com.valvador.ericsson.mvp.subject.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.ComboYearListResult;
import com.valvador.ericsson.entity.SubjectListResult;
import com.valvador.ericsson.mvp.subject.contract.SubjectContract;
import com.valvador.ericsson.mvp.subject.fragment.SubjectFragment;
import com.valvador.ericsson.net.RxObserver;

import java.util.List;

public class SubjectPresenter extends SimpleMvpPresenter<SubjectFragment> implements SubjectContract.Presenter {
    @Override
    public void subjectList(Integer categoryId, int isRecommend) {
        getModel()
                .subjectList(categoryId, isRecommend)
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<SubjectListResult>>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<SubjectListResult> entity) {
                        getView().subjectListSuccess(entity);
                    }
                });
    }

    @Override
    public void getComboYearList() {
        getModel()
                .getComboYearList()
                .compose(RxUtil.translate(getView()))
                .subscribe(new RxObserver<List<ComboYearListResult>>(getView().mAty, getView()) {
                    @Override
                    protected void error(String code, String message) {
                        getView().failure(message);
                    }

                    @Override
                    protected void success(List<ComboYearListResult> entity) {
                        getView().getComboYearListSuccess(entity);
                    }
                });
    }
}
