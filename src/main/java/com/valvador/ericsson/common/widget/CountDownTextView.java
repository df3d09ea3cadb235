/*
 * A TextView that, after start(), stays disabled while a CountDownTimer rewrites its label once a
 * second, then puts the saved label back and enables itself again. Detaching from the window ends
 * a running countdown the same way.
 */
package com.valvador.ericsson.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "get code" button: start() disables it and counts down 60 seconds, then it can be tapped
 * again.
 */
public class CountDownTextView extends AppCompatTextView {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;
    /**
     * Non-null only while a countdown runs; start() checks it so a second countdown cannot overlap
     * the first, and reset() clears it.
     */
    private CountDownTimer timer;
    private CharSequence normalText;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        if (timer != null) {
            return;
        }
        // Saved before onTick overwrites the label, so reset() can restore it.
        normalText = getText();
        setEnabled(false);
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining milliseconds up to whole seconds, e.g. 59001 ms shows 60
                // and 1 ms shows 1.
                setText(String.format("%ss后重新获取", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    private void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        setText(normalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a running countdown when the view leaves the window, so the timer's callbacks
        // stop and the label and enabled state are restored.
        if (timer != null) {
            reset();
        }
    }
}
