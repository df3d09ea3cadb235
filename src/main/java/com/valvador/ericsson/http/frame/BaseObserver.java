/*
 * Base RxJava observer for HttpResult responses from APIService calls. It turns each response or
 * error into either onSuccess with the payload or onFailure with a code and message, and
 * subclasses implement both. A flag of "3" is handled here instead, by sending the user back to
 * the login screen. hideProgress is an empty hook run on subscribe and after each next, error and
 * complete event, so subclasses can override it to dismiss a loading view.
 */
package com.valvador.ericsson.http.frame;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvador.ericsson.app.App;
import com.valvador.ericsson.common.net.HttpResult;
import com.valvador.ericsson.common.net.error.ErrorStatus;
import com.valvador.ericsson.common.utils.AppManager;
import com.valvador.ericsson.common.utils.UserSP;
import com.valvador.ericsson.common.utils.logs.Logger;
import com.valvador.ericsson.mvp.user.activity.EricssonLoginActivity;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<HttpResult<T>> {
    private static final String TAG = "BaseObserver";
    private Context mContext;
    private Disposable disposable;
    private boolean mShowDialog = false;

    public BaseObserver(Context context) {
        this(context, false);
    }

    /**
     * The Context shows the toast and starts the login screen, so it must be non-null and stay
     * usable until the response arrives.
     */
    public BaseObserver(Context context, Boolean onDialog) {
        mContext = context;
        mShowDialog = onDialog;
    }

    @Override
    public void onNext(HttpResult<T> t) {
        // Switching on a String throws NullPointerException if the flag is null. For example, flag
        // "1" passes getData() to onSuccess, and "3" calls neither callback. "0", or any other
        // value, reaches onFailure with that flag as the code.
        switch (t.getFlag()) {
            case "1":
                onSuccess(t.getData());
                break;
            case "3":
                Toast.makeText(mContext, "登录信息失效，需重新登录", Toast.LENGTH_SHORT).show();
                //清除用户数据
                UserSP.get().setToken("");
                AppManager.get().finishAll();
                App.getInstance().refreshUser();
                Intent intent = new Intent(mContext, EricssonLoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity,
                // such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                break;
            default:
                onFailure(t.getFlag(), t.getMessage());
                break;
        }
        hideProgress();
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String code, String msg);

    public void hideProgress() {
    }

    @Override
    public void onError(Throwable e) {
        if (disposable.isDisposed()) {
            disposable.dispose();
        }
        // Maps the exception type to an ErrorStatus code and message; for example, a
        // SocketTimeoutException becomes onFailure with NETWORK_CONNECT_TIMEOUT's code and
        // message. Any type not listed is logged and falls through to UNKNOWN_ERROR.
        if (e instanceof HttpException) {             //   HTTP错误
            onFailure(ErrorStatus.NETWORK_ERROR.getCode(), ErrorStatus.NETWORK_ERROR.getMsg());
        } else if (e instanceof SocketTimeoutException) {   //网络超时
            onFailure(ErrorStatus.NETWORK_CONNECT_TIMEOUT.getCode(), ErrorStatus.NETWORK_CONNECT_TIMEOUT.getMsg());
        } else if (e instanceof ConnectException) {                //均视为网络错误
            onFailure(ErrorStatus.NETWORK_CONNECT_ERROR.getCode(), ErrorStatus.NETWORK_CONNECT_ERROR.getMsg());
        } else if (e instanceof JSONException || e instanceof JsonParseException || e instanceof ParseException) {   //  解析错误
            onFailure(ErrorStatus.DATA_ANALYSIS_ERROR.getCode(), ErrorStatus.DATA_ANALYSIS_ERROR.getMsg());
        } else if (e instanceof UnknownHostException) {             // 地址错误
            onFailure(ErrorStatus.UNKNOWN_HOST_ERROR.getCode(), ErrorStatus.UNKNOWN_HOST_ERROR.getMsg());
        } else if (e instanceof IllegalArgumentException) {
            onFailure(ErrorStatus.PARAMETER_ERROR.getCode(), ErrorStatus.PARAMETER_ERROR.getMsg());
        } else {
            Logger.get().d(e.getMessage());
            onFailure(ErrorStatus.UNKNOWN_ERROR.getCode(), ErrorStatus.UNKNOWN_ERROR.getMsg());  // 未知错误
        }
        hideProgress();
    }

    @Override
    public void onComplete() {
        if (disposable.isDisposed()) {
            disposable.dispose();
        }
        hideProgress();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        hideProgress();
    }
}
