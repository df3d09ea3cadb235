/*
 * Converts between dp and pixels using the screen density.
 */
package com.valvador.ericsson.common.utils;

import android.content.Context;
import android.content.res.Resources;

public class Dimens {

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28
        // px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A dimension resource in dp.
     */
    public static float getDp(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes) / context.getResources().getDisplayMetrics().density;
    }
}
