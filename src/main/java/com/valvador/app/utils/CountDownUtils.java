/*
 * Runs a one-second CountDownTimer toward an end time and reports the remaining time as day, hour,
 * minute and second strings, or reports that it has finished. Each helper holds at most one timer,
 * because both start overloads cancel the current one through onDestroy before they create
 * another. of() attaches a helper to a view tag and a lifecycle, so a reused list row drops its
 * old countdown and every countdown stops when its owner is destroyed.
 */
package com.valvador.app.utils;

import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class CountDownUtils {

    /**
     * Tick length in milliseconds, also used as the milliseconds-per-second factor in every
     * conversion, so changing it changes both.
     */
    private int interval = 1000;
    private CountDownTimer mTimer;
    /**
     * Kept as a field so that of() can remove this same observer instance from the lifecycle
     * later.
     */
    private final LifecycleEventObserver destroyObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) onDestroy();
    };

    /**
     * The countdown of a list row that shows in view. The one that the row's earlier item started
     * is cancelled, so a rebound row shows only its own item's time, and this one is cancelled
     * when owner is destroyed. The view's own id keys the tag, so its plain tag stays free.
     */
    public static CountDownUtils of(View view, LifecycleOwner owner) {
        // The key passed to View.setTag/getTag must be an application resource id, so the view
        // needs an id from resources or these calls throw.
        CountDownUtils old = (CountDownUtils) view.getTag(view.getId());
        if (old != null) {
            // Stops the old timer and unhooks its observer, so the owner no longer keeps a
            // reference to it.
            old.onDestroy();
            owner.getLifecycle().removeObserver(old.destroyObserver);
        }
        CountDownUtils countDownUtils = new CountDownUtils();
        view.setTag(view.getId(), countDownUtils);
        owner.getLifecycle().addObserver(countDownUtils.destroyObserver);
        return countDownUtils;
    }

    public void start(long getStartedAt, int getValidity, OnCountDownCallBack onCountDownCallBack) {
        // Validity is in minutes: 30 becomes 30 * 60 * 1000 = 1,800,000 ms. The product is
        // computed in int before it is widened, so it is correct only while getValidity is at most
        // 35791.
        long endTime = getValidity * 60 * interval;
        int getStartedAtLen = String.valueOf(getStartedAt).length();
        //时间戳毫秒，服务器返回不带三个0时添加三个0
        if (getStartedAtLen != 13) {
            getStartedAt = getStartedAt * interval;
        }
        long t = getStartedAt + endTime;
        long nowTime = System.currentTimeMillis();

        // Cancels the running timer before the field is replaced, so that timer cannot keep
        // ticking into the same callback.
        onDestroy();
        mTimer = getTimer(t - nowTime, interval, onCountDownCallBack);
        //已超过有效时间则直接结束
        long tt = Math.abs(nowTime - getStartedAt);
        if (tt > endTime) {
            if (onCountDownCallBack != null) {
                onCountDownCallBack.onFinish();
            }
        } else {
            mTimer.start();
        }
    }

    private CountDownTimer getTimer(long futrueTime, long interval, OnCountDownCallBack onCountDownCallBack) {
        return new CountDownTimer(futrueTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Example: 90,061,000 ms gives 90061 s, so minTotal 1501 and second 1. Then hour
                // 25, min 1, and finally day 1, hour 1, which reports "1", "01", "01", "01".
                int minTotal = (int) (millisUntilFinished / interval / 60);
                int secondTotal = (int) ((millisUntilFinished / interval) % 60);
                int hour = 0;
                int min = minTotal;
                int day = 0;
                if (minTotal >= 60) {
                    hour = minTotal / 60;
                    min = minTotal % 60;
                }
                if (hour >= 24) {
                    day = hour / 24;
                    hour = hour % 24;
                }

                // Days are not padded; hours, minutes and seconds are padded to two digits.
                String dayStr = String.valueOf(day);
                String hourStr = hour < 10 ? "0" + hour : String.valueOf(hour);
                String minStr = min < 10 ? "0" + min : String.valueOf(min);
                String secString = secondTotal < 10 ? "0" + secondTotal : String.valueOf(secondTotal);
                if (onCountDownCallBack != null) {
                    onCountDownCallBack.onProcess(dayStr, hourStr, minStr, secString);
                }

            }

            @Override
            public void onFinish() {
                if (onCountDownCallBack != null) {
                    onCountDownCallBack.onFinish();
                }
            }
        };
    }

    /**
     * futrueTime is an absolute time in epoch milliseconds, not a duration.
     */
    public void start(long futrueTime, OnCountDownCallBack onCountDownCallBack) {
        long nowTime = System.currentTimeMillis();
        onDestroy();
        mTimer = getTimer(futrueTime - nowTime, interval, onCountDownCallBack);
        // Only a time strictly in the past finishes at once; an end equal to now starts a
        // zero-length timer.
        if (futrueTime < nowTime) {
            if (onCountDownCallBack != null) {
                onCountDownCallBack.onFinish();
            }
        } else {
            mTimer.start();
        }
    }

    public interface OnCountDownCallBack {
        void onProcess(String day, String hour, String min, String second);

        void onFinish();
    }


    /**
     * Can be called repeatedly; the null check and the reset make later calls do nothing.
     */
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
