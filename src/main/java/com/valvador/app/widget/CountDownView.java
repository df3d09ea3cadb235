/*
 * Counts down 30 seconds on a TextView used as a resend button. Each tick shows the seconds left
 * in grey and blocks clicks. At the end it shows a clickable blue "重新发送" (resend). Unlike
 * CountDownTwoView, it leaves the background unchanged.
 */
package com.valvador.app.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvador.app.R;

public class CountDownView extends CountDownTimer {
    private TextView mTextView;
    private Context context;

    public CountDownView(Context context, TextView mTextView) {
        super(30 * 1000, 1000);
        this.context = context;
        this.mTextView = mTextView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 12,800 ms left shows "剩余 12S".
        mTextView.setText("剩余 " + millisUntilFinished / 1000 + "S");
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.c9));
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新发送");
        mTextView.setClickable(true);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.blue));
    }
}
