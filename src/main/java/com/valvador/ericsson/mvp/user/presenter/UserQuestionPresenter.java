/*
 * Presenter that loads one page of the user's question list, passing the page index and type to
 * the model and delivering the UserQuestionResult to UserQuestionFragment, or the error message
 * through failure.
 */
package com.valvador.ericsson.mvp.user.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.entity.UserQuestionResult;
import com.valvador.ericsson.mvp.user.contract.UserQuestionContract;
import com.valvador.ericsson.mvp.user.fragment.UserQuestionFragment;
import com.valvador.ericsson.net.RxObserver;

public class UserQuestionPresenter extends SimpleMvpPresenter<UserQuestionFragment>
    implements UserQuestionContract.Presenter {
  /**
   * The presenter keeps no paging state, so the fragment must track which pageIndex to ask for
   * next; a null pageIndex is handed to the model as-is.
   */
  @Override
  public void questionList(Integer pageIndex, int type) {
    getModel()
        .questionList(pageIndex, type)
        .compose(RxUtil.translate(getView()))
        .subscribe(
            new RxObserver<UserQuestionResult>(getView().mAty, getView()) {
              @Override
              protected void error(String flag, String msg) {
                getView().failure(msg);
              }

              @Override
              protected void success(UserQuestionResult data) {
                getView().questionListSuccess(data);
              }
            });
  }
}
