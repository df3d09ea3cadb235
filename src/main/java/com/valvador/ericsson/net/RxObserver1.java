/*
 * Variant of the response observer for requests whose payload is not read as a typed value: on
 * flag 1 it passes the whole HttpResult to success rather than its data. Flag handling, the
 * token-expiry logout and the mapping of transport exceptions to ErrorStatus codes match
 * RxObserver, and start, complete and networkFailed are again no-op hooks. Unlike RxObserver, it
 * wraps response handling in a try block so that exceptions raised there become error calls.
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

public abstract class RxObserver1 implements Observer<HttpResult> {
  private Context mContext;
  private IView view;

  protected RxObserver1(Context mContext, IView view) {
    this.mContext = mContext;
    this.view = view;
  }

  @Override
  public void onSubscribe(Disposable d) {
    // start is the first hook to run, on subscription, before any response arrives.
    start();
  }

  @Override
  public void onNext(HttpResult value) {
    Log.d("====返回数据=====", new Gson().toJson(value));

    // Any exception raised while handling the response, including a null flag reaching the switch
    // or one thrown inside a subclass's success or error, is caught below and reported as a data
    // analysis error carrying the exception's own message.
    try {

      String flag = value.getFlag();
      switch (flag) {
        case "1":
          //成功
          success(value);
          break;
        case "3":
          //token失效
          Toast.makeText(mContext, "登录信息失效，需重新登录", Toast.LENGTH_SHORT).show();
          // On token expiry the stored token is cleared first, then every activity is finished and
          // the login screen opened in a new task; no subclass callback runs.
          UserSP.get().setToken("");
          AppManager.get().finishAll();
          App.getInstance().refreshUser();
          Intent intent = new Intent(mContext, EricssonLoginActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          mContext.startActivity(intent);
          break;
        default:
          //失败
          error(value.getFlag(), value.getMessage());
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
      error(ErrorStatus.DATA_ANALYSIS_ERROR.getCode(), e.getMessage());
    }
  }

  @Override
  public void onError(Throwable e) {
    // Same order and codes as RxObserver; only an HTTP status error calls networkFailed, and the
    // final branch prints the stack trace instead of logging the message.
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
      e.printStackTrace();
      error(
          ErrorStatus.UNKNOWN_ERROR.getCode(), ErrorStatus.UNKNOWN_ERROR.getMsg());
    }
    // complete runs after error here and after a normal end through onComplete, so subclasses can
    // release loading state in one place.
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

  protected abstract void success(HttpResult value);
}
