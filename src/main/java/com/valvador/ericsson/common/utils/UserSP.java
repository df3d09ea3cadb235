/*
 * Stores and reads the user's authentication token, user id and avatar as strings through EasySP,
 * under the three keys below. Each accessor calls EasySP.init with BaseApp.getContext() on every
 * call instead of keeping a handle.
 */
package com.valvador.ericsson.common.utils;

import com.valvador.ericsson.common.app.BaseApp;
import com.white.easysp.EasySP;

public class UserSP {

    private static final String AUTHENTICATION = "authentication";
    private static final String USERID = "userId";
    private static final String AVATAR = "avatar";

    /**
     * Holder idiom: the JVM creates INSTANCE the first time get() touches Singleton, which gives
     * one lazily built, thread-safe instance without locking.
     */
    private static class Singleton {
        private static final UserSP INSTANCE = new UserSP();
    }

    private UserSP() {
    }

    public static UserSP get() {
        return Singleton.INSTANCE;
    }

    public void setToken(String token) {
        EasySP.init(BaseApp.getContext()).putString(AUTHENTICATION, token);
    }

    public String getToken() {
        // A missing key comes back as an empty string, never null from this default.
        return EasySP.init(BaseApp.getContext()).getString(AUTHENTICATION, "");
    }

    public void setUserId(String userId) {
        EasySP.init(BaseApp.getContext()).putString(USERID, userId);
    }

    public String getUserId() {
        return EasySP.init(BaseApp.getContext()).getString(USERID, "");
    }

    public void setAvatar(String avatar) {
        EasySP.init(BaseApp.getContext()).putString(AVATAR, avatar);
    }

    public String getAvatar() {
        return EasySP.init(BaseApp.getContext()).getString(AVATAR, "");
    }
}
