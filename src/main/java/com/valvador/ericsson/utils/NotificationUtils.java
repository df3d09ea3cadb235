/*
 * Posts notifications through NotificationManager on one low-importance channel, which the
 * constructor creates. Sending again with the same id replaces that notification, which suits
 * progress updates. clearNotification removes every notification the app has posted.
 */
package com.valvador.ericsson.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Posts the section's notifications (download progress, audition) on one channel.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "ericsson";
    private final Context context;
    private final NotificationManager manager;

    public NotificationUtils(Context context) {
        // Keeps the application context, so the helper does not hold on to an activity.
        this.context = context.getApplicationContext();
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from API 26. Creating a channel whose id already exists does not
            // fail, so building several instances is allowed.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Shows or replaces notification id.
     */
    public void sendNotification(int id, String title, String content, int icon) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setOnlyAlertOnce(true);
        manager.notify(id, builder.build());
    }

    public void clearNotification() {
        manager.cancelAll();
    }
}
