/*
 * Wraps Android's CountDownTimer and passes its ticks and its finish on to two optional listeners.
 * Each tick passes on the milliseconds still left. Either listener can be set or replaced at any
 * time, and an unset one is skipped.
 */
package com.valvador.app.utils;

import android.os.CountDownTimer;

/**
 * Countdown of a timed exam: reports the milliseconds left on every tick and tells when time is up.
 */
public class ExamTimeCount extends CountDownTimer {

    private OnTimerProgressListener onTimerProgressListener;
    private OnTimerFinishListener onTimerFinishListener;

    public ExamTimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (onTimerProgressListener != null) {
            onTimerProgressListener.onTimerProgress(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (onTimerFinishListener != null) {
            onTimerFinishListener.onTimerFinish();
        }
    }

    public void setOnTimerProgressListener(OnTimerProgressListener onTimerProgressListener) {
        this.onTimerProgressListener = onTimerProgressListener;
    }

    public void setOnTimerFinishListener(OnTimerFinishListener onTimerFinishListener) {
        this.onTimerFinishListener = onTimerFinishListener;
    }

    public interface OnTimerProgressListener {
        /**
         * Receives the milliseconds left as onTick passes them on: 90 s into a 10-minute timer
         * this gives 510000.
         */
        void onTimerProgress(long second);
    }

    public interface OnTimerFinishListener {
        void onTimerFinish();
    }
}
