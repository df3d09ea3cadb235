package com.valvador.ericsson.app;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.drm.DRMServer;
import com.google.gson.Gson;
import com.valvador.ericsson.common.app.BaseApi;
import com.valvador.ericsson.common.app.BaseApp;
import com.valvador.ericsson.common.utils.UserSP;
import com.white.easysp.EasySP;

/**
 * The enterprise section's application: it keeps the signed-in student and runs the local DRM
 * server that the video player streams through, from the start of the process.
 */
public class App extends BaseApp {

    private static final String KEY_USER = "user_info";

    private static App instance;
    private static DRMServer drmServer;
    private static int drmServerPort;

    private User user;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The run-time setting api.base.enterprise, when given, is the enterprise API's address.
        BaseApi.BASE_API = System.getProperty("api.base.enterprise", BaseApi.BASE_API);
        startDRMServer();
    }

    /**
     * Starts the DRM server once; later calls leave the running one alone.
     */
    protected void startDRMServer() {
        if (drmServer == null) {
            drmServer = new DRMServer();
            drmServer.start();
            drmServerPort = drmServer.getPort();
        }
    }

    public static DRMServer getDRMServer() {
        return drmServer;
    }

    public static int getDrmServerPort() {
        return drmServerPort;
    }

    /**
     * Keeps the user for this run and stores it for later runs.
     */
    public void saveUser(User user) {
        this.user = user;
        EasySP.init(this).putString(KEY_USER, new Gson().toJson(user));
    }

    /**
     * The current user, never null: an empty User when nobody is signed in.
     */
    public User getUser_2() {
        if (user == null) {
            refreshUser();
        }
        return user;
    }

    /**
     * Reloads the user from storage. Without a token (signed out, or after a login expired) there
     * is no user, so it becomes empty.
     */
    public void refreshUser() {
        String json = TextUtils.isEmpty(UserSP.get().getToken()) ? "" : EasySP.init(this).getString(KEY_USER, "");
        user = TextUtils.isEmpty(json) ? new User() : new Gson().fromJson(json, User.class);
    }
}
