/*
 * Turns a BaseAdapter's rows into this ViewFlipper's children and flips through them every three
 * seconds, each new row sliding up from below while the old one leaves at the top. setAdapter
 * attaches a data-set observer, so each change the adapter reports rebuilds all children through
 * setupViews.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

/**
 * Shows an adapter's rows one at a time and scrolls up to the next every few seconds, like a news
 * ticker.
 */
public class VerticalScrollLayout extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private BaseAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupViews();
        }
    };

    public VerticalScrollLayout(Context context) {
        this(context, null);
    }

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height. slide(1f, 0f) starts one full height below
     * and ends in place. slide(0f, -1f) ends one height above. Each runs for 500 ms.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setAdapter(BaseAdapter adapter) {
        // The observer leaves the old adapter first, so later changes there no longer rebuild this
        // view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        setupViews();
    }

    private void setupViews() {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
        // With one row or none there is nothing to flip to, so the view stays still.
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }
}
