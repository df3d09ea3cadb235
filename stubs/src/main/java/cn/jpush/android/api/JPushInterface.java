// Stand-in for the JPush SDK (service not reachable here): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/**
 * The push service cannot be reached: calls return at once and no alias result or message ever
 * arrives.
 */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
