/*
 * Writes debug messages to logcat under one fixed tag.
 */
package com.valvador.ericsson.common.utils.logs;

import android.util.Log;

public class Logger {

    private static final String TAG = "ericsson";
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void d(String msg) {
        // String.valueOf turns a null message into "null" rather than passing null on.
        Log.d(TAG, String.valueOf(msg));
    }
}
