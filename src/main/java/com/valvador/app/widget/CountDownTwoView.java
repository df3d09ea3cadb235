/*
 * Runs a countdown on a TextView used as a resend button. Each one-second tick shows the seconds
 * left, greys the view out and makes it unclickable. At the end it shows a clickable blue "重新发送"
 * (resend) state. The timer starts only when the caller calls start().
 */
package com.valvador.app.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvador.app.R;

public class CountDownTwoView extends CountDownTimer {

    private TextView mTextView;
    private Context context;

    public CountDownTwoView(Context context, TextView textView, long totalTime) {
        // totalTime is in milliseconds; the other constructor uses a fixed 30 seconds.
        super(totalTime, 1000);
        this.context = context;
        mTextView = textView;
    }

    public CountDownTwoView(Context context, TextView textView) {
        super(30 * 1000, 1000);
        this.context = context;
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division drops the fraction, so 29,400 ms left shows "剩余 29S".
        mTextView.setText("剩余 " + millisUntilFinished / 1000 + "S");
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.c9));
        // The background changes along with the text color, and onFinish swaps it back to the blue
        // outline.
        mTextView.setBackgroundResource(R.drawable.shape_line_white_20dp);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新发送");
        mTextView.setClickable(true);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.blue));
        mTextView.setBackgroundResource(R.drawable.shape_blue_line_white_20dp);
    }
}
