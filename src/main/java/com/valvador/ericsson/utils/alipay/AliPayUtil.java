/*
 * Starts an Alipay payment off the main thread and reports its outcome through a three-way
 * callback. pay builds a PayTask and runs its blocking payV2 call on the io scheduler. It then
 * switches to the main thread, wraps the returned map in AliPayResult, and picks success,
 * confirming or failed by the result status code. getAlipayVersion asks a fresh PayTask for the
 * SDK version on the calling thread.
 */
package com.valvador.ericsson.utils.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

// 支付宝工具类
public class AliPayUtil {

    // 支付结果状态码
    public static final String PAY_SUCCESS = "9000";            // 订单支付成功
    public static final String PAY_RESULT_CONFIRMING = "8000";  // 订单支付成功，但支付结果未知（可能已经支付成功），建议商户再次查询该笔订单确定是否成功


    // 支付宝 应用ID
    public static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";

    /**
     * 支付
     *
     * @param activity
     * @param orderInfo
     * @param payListener
     */
    public static void pay(Activity activity, String orderInfo, PayListener payListener) {
        // subscribeOn(io) makes this body run on a background thread, since payV2 waits until the
        // user finishes paying; one result map is emitted per pay call.
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                emitter.onNext(result);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> stringStringMap) throws Exception {
                // Runs on the main thread because of observeOn, so listener methods may update
                // views directly.
                AliPayResult payResult = new AliPayResult(stringStringMap);
                String resultStatus = payResult.getResultStatus();

                //支付成功
                if (TextUtils.equals(resultStatus, PAY_SUCCESS)) {
                    if (payListener != null) payListener.success();
                }
                //需知悉支付结果
                else if (TextUtils.equals(resultStatus, PAY_RESULT_CONFIRMING)) {
                    if (payListener != null) payListener.confirming();
                }
                //支付失败
                else {
                    // Any status other than the two codes above, including a null status, is
                    // reported as a failure.
                    if (payListener != null) payListener.failed();
                }
            }
        });
    }

    /**
     * 支付回调
     */
    public interface PayListener {
        void success();

        void confirming();

        void failed();
    }

    /**
     * 获取支付宝的版本号
     *
     * @param activity
     * @return
     */
    public static String getAlipayVersion(Activity activity) {
        // A new PayTask is built on each call, on whatever thread calls this method.
        PayTask alipay = new PayTask(activity);
        return alipay.getVersion();
    }
}
