/*
 * Runs Alipay payment and authorization requests off the main thread and reports the result
 * through a two-method Callback. Each call starts a new Thread. Its Runnable builds the SDK task
 * from the given Activity, blocks on the SDK call, wraps the returned map in a result object, and
 * picks success or failed from that object's status fields. The callback therefore runs on that
 * worker thread, not on the UI thread.
 */
package com.valvador.app.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayUtils {

    /**
     * When orderInfo or back is null this returns without starting a thread, so the caller gets no
     * failed() call.
     */
    public static void startPay(final Activity activity, final String orderInfo, final Callback back) {
        if (orderInfo == null || back == null) {
            return;
        }


        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                //正式环境
                EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
                PayTask alipay = new PayTask(activity);
                // Blocks the worker thread until the payment flow returns its result map.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                PayResult payResult = new PayResult(result);

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Runs on the worker thread, so an implementation must post to the main thread
                    // before it touches views.
                    back.success(payResult.getResult());
                } else {
                    back.failed();
                }
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Has the same null guard as startPay, so a null authInfo or callback produces no callback at
     * all.
     */
    public static void login(final Activity activity, final String authInfo, final Callback back) {
        if (authInfo == null || back == null) {
            return;
        }

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                AuthTask authTask = new AuthTask(activity);
                Map<String, String> result = authTask.authV2(authInfo, true);
                AuthResult authResult = new AuthResult(result, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // Success needs both the status and the result code to match; on success the
                    // callback gets the auth code, not the raw result.
                    back.success(authResult.getAuthCode());
                } else {
                    back.failed();
                }
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(payRunnable);
        authThread.start();
    }

    public interface Callback {
        void success(String str);

        void failed();
    }

}
