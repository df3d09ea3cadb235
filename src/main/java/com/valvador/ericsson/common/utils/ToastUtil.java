/*
 * Shows a short toast using the context from BaseApp, so callers need no Context of their own.
 */
package com.valvador.ericsson.common.utils;

import android.widget.Toast;

import com.valvador.ericsson.common.app.BaseApp;

public class ToastUtil {

    public static void toast(String msg) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
