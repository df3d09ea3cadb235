/*
 * Multidex application that stores itself in a static field during onCreate, so getContext returns
 * null before that.
 */
package com.valvador.ericsson.common.app;

import androidx.multidex.MultiDexApplication;

public class BaseApp extends MultiDexApplication {

    private static BaseApp application;

    public static BaseApp getContext() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
