/*
 * Turns an RxJava stream of HttpResult wrappers into two callbacks: onSuccess with the unwrapped
 * data and message, or onError with a string code and message. onNext routes by the server code,
 * while onError(Throwable) maps transport and parsing exceptions to local HTTP_ERROR codes.
 * onSubscribe stores the Disposable that onError and onComplete later read, and it shows a loading
 * dialog that cannot be cancelled when asked to and the device is connected. onError and
 * onComplete dismiss that dialog. hideProgress is an empty hook for subclasses.
 */
package com.library.android.http;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.library.android.bean.HttpResult;
import com.library.android.utils.ToolUtil;
import com.library.android.widget.LoadingTipDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class RxObserver<T> implements Observer<HttpResult<T>> {
    private static final String TAG = "RxObserver";
    private Context mContext;
    private Disposable d;
    private LoadingTipDialog loadingTipDialog;
    /**
     * Stays false unless the two-argument constructor sets it, so the one-argument form never
     * shows the dialog.
     */
    private boolean mShowDialog;

    /**
     * @param context
     * @param showDialog 当前页面是否需要显示请求时的mProgressDialog
     */
    public RxObserver(Context context, Boolean showDialog) {
        mContext = context;
        mShowDialog = showDialog;
    }

    public RxObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onNext(HttpResult<T> response) {
        // This is a string switch. Only "1" counts as success; any other server code reaches
        // onError(String, String) with the server's own message.
        switch (response.getCode()) {
            case Common.HTTP.SUCCESS://此处根据自己需求，将一些返回码，解析放在baseRxObserver中自行处理
                onSuccess(response.getData(), response.getMessage());
                break;
            default://把错误返回，交给回调处理
                onError(response.getCode(), response.getMessage());
                break;
        }
        // The loading dialog is not dismissed here; onComplete or onError dismisses it.
        hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        if (d.isDisposed()) d.dispose();
        // HttpException, which covers non-2xx responses, and timeouts or refused connections all
        // map to NETWORK_ERROR, so callers cannot tell these apart.
        if (e instanceof HttpException) {
            onError(Common.HTTP_ERROR.NETWORK_ERROR, Common.HTTP_ERROR.NETWORK_ERROR_CONTENT);
        } else if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
            onError(Common.HTTP_ERROR.NETWORK_ERROR, Common.HTTP_ERROR.NETWORK_ERROR_CONTENT);
        } else if (e instanceof JSONException || e instanceof JsonParseException
                || e instanceof ParseException) {//解析错误
            onError(Common.HTTP_ERROR.DATA_ERROR, Common.HTTP_ERROR.DATA_ERROR_CONTENT);
        } else if (e instanceof UnknownHostException) {//网络错误
            onError(Common.HTTP_ERROR.UNKNOWN_HOST_ERROR, Common.HTTP_ERROR.UNKNOWN_HOST_ERROR_CONTENT);
        } else if (e instanceof IllegalArgumentException) {//参数错误
            onError(Common.HTTP_ERROR.PARAMETER_ERROR, Common.HTTP_ERROR.PARAMETER_ERROR_CONTENT);
        } else {//未知错误
            onError(Common.HTTP_ERROR.UNKNOWN_ERROR, Common.HTTP_ERROR.UNKNOWN_ERROR_CONTENT);
        }
        hideLoading();
        hideProgress();
    }

    @Override
    public void onComplete() {
        if (d.isDisposed()) d.dispose();
        hideLoading();
        hideProgress();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
        if (!ToolUtil.isConnected(mContext)) {
            if (d.isDisposed()) d.dispose();
        } else {
            if (mShowDialog) showLoading();
        }
    }

    /**
     * Creates one dialog per observer on first use and shows the same instance again on later
     * calls.
     */
    private void showLoading() {
        if (loadingTipDialog == null) {
            loadingTipDialog = new LoadingTipDialog(mContext);
            loadingTipDialog.setCancelable(false);
            loadingTipDialog.show();
        } else {
            loadingTipDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingTipDialog != null) {
            loadingTipDialog.dismiss();
        }
    }

    public void hideProgress() {
    }

    public abstract void onError(String code, String message);

    public abstract void onSuccess(T data, String msg);
}
