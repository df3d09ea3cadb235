/*
 * Starts an Alipay payment on a worker thread and brings the result back to the thread that built
 * the helper, through a Handler. The worker calls payV2 with the order string given to the
 * constructor and posts the returned map as one message. The handler shows a toast chosen by the
 * map's "resultStatus" value, then passes the same map to the optional listener. The listener is
 * read only when the result arrives, so it can be set with setResultStatus any time before then.
 */
package com.valvador.app.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.library.android.utils.ToastUtil;

import java.util.Map;

public class AliPayHelper {

    /**
     * Message code that marks a payment result; the handler ignores messages with any other code.
     */
    private final static int SDK_PAY_FLAG = 1;

    private Activity activity;
    private String aliPayData;
    /**
     * Optional listener; while it is null, results only produce a toast.
     */
    returnResultStatus resultStatus;

    public AliPayHelper(Activity activity, String aliPayData) {
        this.activity = activity;
        this.aliPayData = aliPayData;
    }

    public void setResultStatus(returnResultStatus resultStatus) {
        this.resultStatus = resultStatus;
    }

    public void returnStatusInfo(Map<String, String> stringStringMap) {
        if (resultStatus != null) {
            resultStatus.returnInfo(stringStringMap);
        }
    }

    public interface returnResultStatus {
        void returnInfo(Map<String, String> stringStringMap);
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this helper, so
     * the helper must be built on a thread with a Looper (such as the main thread), and toasts and
     * listener calls run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Unchecked cast of the map that payV2 returned on the worker thread.
                    Map<String, String> stringStringMap = (Map<String, String>) msg.obj;
                    String resultStatus = stringStringMap.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast(activity, "支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 支付结果确认中
                        ToastUtil.showToast(activity, "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.showToast(activity, "支付取消");
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        ToastUtil.showToast(activity, "网络连接错误");
                    } else {
                        ToastUtil.showToast(activity, "支付失败");
                    }
                    // Runs after the toast for every status, including failure and cancel, so the
                    // listener always sees the raw map.
                    returnStatusInfo(stringStringMap);
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void alipay() {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 runs synchronously and returns only when the payment flow ends, which is
                // why it runs on its own thread and not on the Looper thread.
                Map<String, String> result = alipay.payV2(aliPayData, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // Each call starts a new thread, and each result is delivered separately through mHandler.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
