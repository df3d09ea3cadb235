/*
 * Does the same dialog and error mapping as RxObserver, but for streams that emit plain values
 * instead of HttpResult wrappers. Each onNext value goes straight to onSuccess with no code check,
 * so server-side failures must be detected by the subclass. Thrown errors become local HTTP_ERROR
 * codes through onError(String, String). onSubscribe stores the Disposable read by onError and
 * onComplete, and shows the loading dialog when requested and connected; onError and onComplete
 * dismiss it.
 */
package com.library.android.http;

import android.content.Context;

import com.google.gson.JsonParseException;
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

public abstract class RxObserver2<T> implements Observer<T> {
    private static final String TAG = "RxObserver";
    private Context mContext;
    private Disposable d;
    private LoadingTipDialog loadingTipDialog;
    /**
     * Stays false with the one-argument constructor, so no dialog is shown.
     */
    private boolean mShowDialog;

    /**
     * @param context
     * @param showDialog 当前页面是否需要显示请求时的mProgressDialog
     */
    public RxObserver2(Context context, Boolean showDialog) {
        mContext = context;
        mShowDialog = showDialog;
    }

    public RxObserver2(Context context) {
        mContext = context;
    }

    @Override
    public void onNext(T t) {
        // hideProgress runs after every item, but the loading dialog stays up until the stream
        // completes or fails.
        onSuccess(t);
        hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        if (d.isDisposed()) d.dispose();
        // Checks run in order. For example, a SocketTimeoutException becomes NETWORK_ERROR
        // ("1001"), a JsonParseException becomes DATA_ERROR ("1002"), and anything unmatched
        // becomes UNKNOWN_ERROR ("1005").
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
     * One dialog is created on first use and reused on later calls.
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

    public abstract void onSuccess(T t);
}
