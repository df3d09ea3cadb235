// Stand-in for MPAndroidChart (not served here): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Base of the chart views; a MarkerView is given the chart it belongs to. */
public abstract class Chart extends View {
    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
