package com.valvador.app;

import com.library.android.http.RetrofitHttp;
import com.orhanobut.hawk.Hawk;
import com.tencent.bugly.Bugly;
import com.valvador.app.utils.HawkUtils;
import com.valvador.ericsson.app.App;

/**
 * The application object of the whole app, the enterprise section's App included. At launch it
 * opens the Hawk store and takes the saved sign-in token back as the session; the SDKs start in
 * initSDK, which WelcomeActivity calls (beside its own JPush and Umeng set-up) only once the first
 * run is over.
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
        RetrofitHttp.user_session = HawkUtils.getToken();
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
