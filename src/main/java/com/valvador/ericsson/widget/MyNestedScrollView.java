/*
 * A NestedScrollView that turns its vertical offset into a fraction of a fixed distance and
 * reports it to two optional listeners. On each scroll change, the first listener gets the
 * fraction of four toolbar heights scrolled while within that range, plus the raw top offset every
 * time. The second listener gets the fraction of a 340 dp distance while within it. A listener
 * left null gets no callback.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.valvador.ericsson.R;
import com.valvador.ericsson.common.utils.Dimens;

public class MyNestedScrollView extends NestedScrollView {
    private TranslucentListener listener;
    private TranslucentVideoListener translucentVideoListener;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int scrollY = getScrollY();
        int heightPixels = getContext().getResources().getDisplayMetrics().heightPixels;
        // With a toolHeight of 400 px, a scrollY of 200 yields a scrollYHeight of 0.5.
        float toolHeight = Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.toolbar_height)) * 4;
        float scrollYHeight = scrollY / toolHeight;
        if (listener != null) {
            // Reporting only while scrollY is at most toolHeight keeps values from 0 to 1; once
            // past, no further fraction is sent until the view scrolls back.
            if (scrollY <= toolHeight) {
                listener.onTransparent(scrollYHeight);
            }
            // Runs on every change whether or not the offset is within the fade range, and passes
            // t, the new top offset.
            listener.onScroller(t);
        }
        float videoToolHeight = Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_340));
        float videoScrollYHeight = scrollY / videoToolHeight;
        // Same rule as above with a 340 dp distance: a fraction is sent only up to that offset, so
        // the value stays between 0 and 1.
        if (translucentVideoListener != null && scrollY <= videoToolHeight) {
            translucentVideoListener.onTransparentVideo(videoScrollYHeight);
        }
    }

    public void setListener(TranslucentListener listener) {
        this.listener = listener;
    }

    public void setTranslucentVideoListener(TranslucentVideoListener translucentVideoListener) {
        this.translucentVideoListener = translucentVideoListener;
    }

    public interface TranslucentListener {
        void onTransparent(float value);

        void onScroller(int scrollY);
    }

    public interface TranslucentVideoListener {
        void onTransparentVideo(float value);
    }
}
