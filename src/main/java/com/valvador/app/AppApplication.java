package com.valvador.app;

import com.orhanobut.hawk.Hawk;
import com.tencent.bugly.Bugly;
import com.umeng.commonsdk.UMConfigure;
import com.valvador.app.constant.Constant;
import com.valvador.ericsson.app.App;

/**
 * The application object of the whole app, the enterprise section's App included. At launch it
 * opens the Hawk store and pre-initialises Umeng (no data is sent before its init); the other SDKs
 * start in initSDK, which WelcomeActivity calls only once the first run is over.
 */
public class AppApplication extends App {

    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    private static AppApplication appApplication;

    public static AppApplication getAppApplication() {
        return appApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appApplication = this;
        Hawk.init(this).build();
        UMConfigure.preInit(this, Constant.KEY.UmAppKey, Constant.KEY.UmChannel);
    }

    /**
     * Starts the DRM server when it is not running (as after a process restore) and the crash and
     * upgrade reporting that the enterprise section's update check uses.
     */
    public void initSDK() {
        startDRMServer();
        Bugly.init(getApplicationContext(), BUGLY_APP_ID, false);
    }
}
