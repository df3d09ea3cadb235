/*
 * Static helpers for the video players: time text, network type and download speed, brightness,
 * screen size, dp conversion, a random watermark code and a persisted guide flag. Only getNetSpeed
 * keeps state. It stores the previous sample in static fields, so each call measures against the
 * previous call from anywhere in the process.
 */
package com.valvador.ericsson.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.provider.Settings;

import com.orhanobut.hawk.Hawk;

import java.util.Random;

/**
 * Helpers of the video players: time formats, screen and network state.
 */
public class MultiUtils {
    /**
     * -1 means no sample has been taken yet, so the first getNetSpeed call reports 0.
     */
    private static long lastRxBytes = -1;
    private static long lastRxTime;

    /**
     * "mm:ss", minutes running past 59.
     */
    public static String millsecondsToMinuteSecondStr(long ms) {
        // For example, 3,725,000 ms is 3725 s, which gives "62:05". Milliseconds under a second
        // are dropped.
        long seconds = ms / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * "HH:mm:ss".
     */
    public static String generateTime(long ms) {
        long seconds = ms / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 0 no network, 1 wifi, 2 mobile data.
     */
    public static int getNetWorkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected network that is not wifi, mobile or otherwise, reports 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /**
     * System brightness on a 0 to 100 scale.
     */
    public static int getSystemBrightness(Context context) {
        // A missing setting defaults to 255, which maps to 100. For example, 128 gives 12800 / 255
        // = 50 after integer division.
        int value = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        return value * 100 / 255;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dipToPx(Context context, int dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10 dip at density
        // 2.75 is 27.5 + 0.5, which gives 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Code shown over the video as a watermark against screen recording.
     */
    public static String getVerificationCode() {
        // nextInt(900000) returns 0 to 899999, so the code always has six digits, from 100000 to
        // 999999.
        return String.valueOf(100000 + new Random().nextInt(900000));
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Download speed of this app since the previous call, e.g. "120KB/s".
     */
    public static String getNetSpeed(int uid) {
        // The check now > lastRxTime avoids dividing by zero when two calls land in the same
        // millisecond. The check bytes >= lastRxBytes skips a counter that went backwards. For
        // example, 240,000 bytes over 2000 ms gives 240000 * 1000 / 2000 / 1024 = 117, so
        // "117KB/s".
        long bytes = TrafficStats.getUidRxBytes(uid);
        long now = System.currentTimeMillis();
        long speed = 0;
        if (lastRxBytes >= 0 && bytes >= lastRxBytes && now > lastRxTime) {
            speed = (bytes - lastRxBytes) * 1000 / (now - lastRxTime) / 1024;
        }
        // The sample is stored on every call, the first one included.
        lastRxBytes = bytes;
        lastRxTime = now;
        return speed + "KB/s";
    }

    public static boolean getIsReadExerciseGuide() {
        // Hawk keeps the flag across launches; it reads false until it is set.
        return Hawk.get("is_read_exercise_guide", false);
    }

    public static void setIsReadExerciseGuide(boolean isRead) {
        Hawk.put("is_read_exercise_guide", isRead);
    }

    public static int getMaxValue(int a, int b, int c) {
        return Math.max(a, Math.max(b, c));
    }
}
