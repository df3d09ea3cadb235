/*
 * Presenter for the phone-binding screen: each public method asks the model for one request,
 * applies RxUtil.translate with the view, and subscribes an observer that reports the outcome back
 * to UserPhoneBindingActivity. Calls that return a User go through RxObserver, whose success hands
 * over the unwrapped data. The SMS calls go through RxObserver1 and only signal that they
 * succeeded. Each failure, whether a server flag other than 1 or 3 or a transport error, ends in
 * the view's failure with the message alone.
 */
package com.valvador.ericsson.mvp.user.presenter;

import com.valvador.ericsson.app.User;
import com.valvador.ericsson.base.SimpleMvpPresenter;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.rx.RxUtil;
import com.valvador.ericsson.mvp.user.activity.UserPhoneBindingActivity;
import com.valvador.ericsson.mvp.user.contract.UserPhoneBindingContract;
import com.valvador.ericsson.net.RxObserver;
import com.valvador.ericsson.net.RxObserver1;

public class UserPhoneBindingPresenter extends SimpleMvpPresenter<UserPhoneBindingActivity>
    implements UserPhoneBindingContract.Presenter {
  /**
   * All ten profile fields are passed to the model in the declared order, so swapping two
   * same-typed arguments at a call site would silently store values in the wrong fields.
   */
  @Override
  public void setUserInfo(
      String nickName,
      String email,
      String jobName,
      String company,
      Integer gender,
      String professionId,
      String positionId,
      String avatar,
      String telephone,
      String areaCode) {
    getModel()
        .setUserInfo(
            nickName,
            email,
            jobName,
            company,
            gender,
            professionId,
            positionId,
            avatar,
            telephone,
            areaCode)
        .compose(RxUtil.translate(getView()))
        .subscribe(
            new RxObserver<User>(getView().mAty, getView()) {
              @Override
              protected void error(String flag, String msg) {
                // Only msg reaches the view; flag holds either the server flag or an ErrorStatus
                // code, and it is dropped.
                getView().failure(msg);
              }

              @Override
              protected void success(User data) {
                getView().userInfoSuccess(data);
              }
            });
  }

  /**
   * A successful bind delivers the returned User through userInfoSuccess, the same callback used
   * by setUserInfo and getUserInfo, so the view handles all three results alike.
   */
  @Override
  public void bindPhone(String telephone, String authCode) {
    getModel()
        .bindPhone(telephone, authCode)
        .compose(RxUtil.translate(getView()))
        .subscribe(
            new RxObserver<User>(getView().mAty, getView()) {
              @Override
              protected void error(String flag, String msg) {
                getView().failure(msg);
              }

              @Override
              protected void success(User data) {
                getView().userInfoSuccess(data);
              }
            });
  }

  @Override
  public void getUserInfo() {
    getModel()
        .getUserInfo()
        .compose(RxUtil.translate(getView()))
        .subscribe(
            new RxObserver<User>(getView().mAty, getView()) {
              @Override
              protected void error(String flag, String msg) {
                getView().failure(msg);
              }

              @Override
              protected void success(User data) {
                getView().userInfoSuccess(data);
              }
            });
  }

  /**
   * authType is forwarded untouched to the model; the response body is ignored and only
   * sendCodeSuccess is signalled.
   */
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
   * This only verifies the code and passes no data to the view; binding the number is the separate
   * bindPhone call.
   */
  @Override
  public void checkSmsCode(String telephone, String authCode) {
    getModel()
        .checkSmsCode(telephone, authCode)
        .compose(RxUtil.translate(getView()))
        .subscribe(
            new RxObserver1(getView().mAty, getView()) {
              @Override
              protected void error(String flag, String msg) {
                getView().failure(msg);
              }

              @Override
              protected void success(HttpResult data) {
                getView().checkSmsCodeSuccess();
              }
            });
  }
}
