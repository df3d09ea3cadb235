/*
 * Reports whether the user has allowed this app to post notifications.
 */
package com.valvador.ericsson.common.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtil {

    public static boolean isNotificationEnable(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
