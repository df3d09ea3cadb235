/*
 * A ProgressWebView measured with an almost unbounded AT_MOST height, so it grows to its content
 * and leaves scrolling to an enclosing container.
 */
package com.valvador.ericsson.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NoScrollWebView extends ProgressWebView {

    public NoScrollWebView(Context context) {
        super(context);
    }

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
