/*
 * Base observer for requests returning HttpResult<T>, turning the server's flag and transport
 * exceptions into two callbacks: success with the unwrapped data, or error with a code and
 * message. A flag of 1 means success, 3 forces a logout and a jump to the login screen, and any
 * other value is a server error. Subclasses implement success and error and may override the
 * start, complete and networkFailed hooks, which do nothing by default.
 */
package com.valvador.ericsson.net;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.valvador.ericsson.app.App;
import com.valvador.ericsson.common.mvp.view.IView;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.error.ErrorStatus;
import com.valvador.ericsson.common.utils.AppManager;
import com.valvador.ericsson.common.utils.UserSP;
import com.valvador.ericsson.common.utils.logs.Logger;
import com.valvador.ericsson.mvp.user.activity.EricssonLoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class RxObserver<T> implements Observer<HttpResult<T>> {
  /**
   * Context used to show the toast and start the login activity when the token expires.
   */
  private Context mContext;
  private IView view;

  protected RxObserver(Context mContext, IView view) {
    this.mContext = mContext;
    this.view = view;
  }

  @Override
  public void onSubscribe(Disposable d) {
    // The Disposable is not kept, so this observer cannot cancel the request itself.
    start();
  }

  @Override
  public void onNext(HttpResult<T> value) {
    // A new Gson serialises the whole response on every call, only for this debug log.
    Log.d("000====返回数据=====", new Gson().toJson(value));

    String flag = value.getFlag();
    switch (flag) {
      case "1":
        //成功
        success(value.getData());
        break;
      case "3":
        //token失效
        Toast.makeText(mContext, "登录信息失效，需重新登录", Toast.LENGTH_SHORT).show();
        // Token expiry clears the stored token before finishing every activity and refreshing the
        // user; neither success nor error is called, so subclasses get no callback for this
        // response.
        UserSP.get().setToken("");
        AppManager.get().finishAll();
        App.getInstance().refreshUser();
        Intent intent = new Intent(mContext, EricssonLoginActivity.class);
        // NEW_TASK is needed because every activity was just finished and mContext may not be an
        // activity, which Android requires for startActivity from such a context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        break;
      default:
        //失败
        error(value.getFlag(), value.getMessage());
        break;
    }
  }
  @Override
  public void onError(Throwable e) {
    // Checks run in this order and the first match wins; only an HTTP status error triggers
    // networkFailed, and error receives an ErrorStatus code in place of a server flag.
    if (e instanceof HttpException) { //   HTTP错误
      networkFailed();
      error(
          ErrorStatus.NETWORK_ERROR.getCode(), ErrorStatus.NETWORK_ERROR.getMsg());
    } else if (e instanceof SocketTimeoutException) { //   连接超时
      error(
          ErrorStatus.NETWORK_CONNECT_TIMEOUT.getCode(), ErrorStatus.NETWORK_CONNECT_TIMEOUT.getMsg());
    } else if (e instanceof ConnectException) { //  连接错误
      error(
          ErrorStatus.NETWORK_CONNECT_ERROR.getCode(), ErrorStatus.NETWORK_CONNECT_ERROR.getMsg());
    } else if (e instanceof JSONException
        || e instanceof JsonParseException
        || e instanceof ParseException) { //  解析错误
      error(
          ErrorStatus.DATA_ANALYSIS_ERROR.getCode(), ErrorStatus.DATA_ANALYSIS_ERROR.getMsg());
    } else if (e instanceof UnknownHostException) { //  主机地址未知错误
      error(
          ErrorStatus.UNKNOWN_HOST_ERROR.getCode(), ErrorStatus.UNKNOWN_HOST_ERROR.getMsg());
    } else if (e instanceof IllegalArgumentException) { //  参数错误
      error(
          ErrorStatus.PARAMETER_ERROR.getCode(), ErrorStatus.PARAMETER_ERROR.getMsg());
    } else { //  未知错误
      Logger.get().d(e.getMessage());
      error(
          ErrorStatus.UNKNOWN_ERROR.getCode(), ErrorStatus.UNKNOWN_ERROR.getMsg());
    }
    // complete follows error on failure, and onComplete calls it on a normal end, so it runs once
    // per request since RxJava delivers only one terminal event.
    complete();
  }

  @Override
  public void onComplete() {
    complete();
  }

  protected void start() {}

  protected void complete() {}

  protected void networkFailed() {}

  protected abstract void error(String code, String msg);

  protected abstract void success(T data);
}
