package com.valvador.ericsson.common.utils;

import android.app.Activity;
import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Permission checks and requests through EasyPermissions; the activity gets the result through
 * EasyPermissions.PermissionCallbacks.
 */
public class PermissionUtil {

    public static boolean checkPermission(Context context, String... permissions) {
        return EasyPermissions.hasPermissions(context, permissions);
    }

    public static void requestPermission(Activity activity, String rationale, int requestCode, String... permissions) {
        EasyPermissions.requestPermissions(activity, rationale, requestCode, permissions);
    }
}
