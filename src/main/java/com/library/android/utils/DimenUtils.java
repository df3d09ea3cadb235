/*
 * Reads the current display size in pixels from the context's resources, so the values follow the
 * present orientation.
 */
package com.library.android.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具类
 */
public class DimenUtils {

    /** 屏幕宽度（px） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 屏幕高度（px） */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
