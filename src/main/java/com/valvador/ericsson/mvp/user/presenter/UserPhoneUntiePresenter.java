/*
 * Presenter for the phone-unbinding screen: it requests an SMS code and then submits that code to
 * unbind the number, each through the model and an RxObserver1 that reports to
 * UserPhoneUntieActivity. Neither call reads the response body; success only triggers a view
 * callback, and each failure shows its message through failure.
 */
package com.valvador.ericsson.mvp.user.presenter;

import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.mvp.user.activity.UserPhoneUntieActivity;
import com.valvador.ericsson.mvp.user.contract.UserPhoneUntieContract;
import com.valvador.ericsson.net.RxObserver1;

public class UserPhoneUntiePresenter extends SimpleMvpPresenter<UserPhoneUntieActivity>
    implements UserPhoneUntieContract.Presenter {


  @Override
  public void sendSmsCode(String telephone, int authType) {
    getModel()
        .sendSmsCode(telephone, authType)
        .compose(RxUtil.translate(getView()))
        .subscribe(
            new RxObserver1(getView().mAty, getView()) {
              @Override
              protected void error(String flag, String msg) {
                getView().failure(msg);
              }

              @Override
              protected void success(HttpResult data) {
                getView().sendCodeSuccess();
              }
            });
  }

  /**
   * The contract method phoneUntieCode calls the model's phoneUntie; the code received after
   * sendSmsCode is passed here as authCode, with no local check that one was requested.
   */
  @Override
  public void phoneUntieCode(String telephone, String authCode) {
    getModel()
        .phoneUntie(telephone, authCode)
        .compose(RxUtil.translate(getView()))
        .subscribe(
            new RxObserver1(getView().mAty, getView()) {
              @Override
              protected void error(String flag, String msg) {
                getView().failure(msg);
              }

              @Override
              protected void success(HttpResult data) {
                getView().phoneUntieSuccess();
              }
            });
  }
}
