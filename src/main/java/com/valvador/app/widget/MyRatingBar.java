/*
 * Wraps the platform rating callback so that only changes made by the user's touch are passed on,
 * and ratings set from code stay silent.
 */
package com.valvador.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * A star rating the user sets by tapping or dragging; each change made by the user goes to
 * OnRatingChangeListener.
 */
public class MyRatingBar extends AppCompatRatingBar {

    public MyRatingBar(Context context) {
        super(context);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        // Each call installs a new platform listener that replaces any earlier one; a null
        // listener still installs a wrapper, which then reports nothing.
        setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser && listener != null) {
                    // Passes the new rating as a float, which is fractional when the bar's step
                    // size allows.
                    listener.onRatingChange(rating);
                }
            }
        });
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
