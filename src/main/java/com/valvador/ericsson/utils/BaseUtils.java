/*
 * Static helpers for ID-card parsing, time text, MD5 hashing, screen size, HTML text, status-bar
 * color, full-screen switching and saving pictures. The class extends the common BaseUtils, so
 * callers reach the inherited version helpers through the same class name. The methods share no
 * state. The two full-screen methods first find the Activity behind a possibly wrapped context
 * with scanForActivity, and do nothing when there is none.
 */
package com.valvador.ericsson.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The section's helpers; version name and comparison come from the common BaseUtils.
 */
public class BaseUtils extends com.valvador.ericsson.common.utils.BaseUtils {

    /**
     * From an 18- or 15-digit ID card number: {sex ("男"/"女"), birthday "yyyy-MM-dd"}; {"", ""}
     * when it is not one.
     */
    public static String[] getBirthAndSexByIdNo(String idNo) {
        // In an 18-character number, characters 7 to 14 are the birth date "yyyyMMdd" and the 17th
        // sets the sex. The 15-character form carries only a two-digit year, so "19" is put in
        // front. The characters are not checked to be digits, so any string of either length gives
        // a result.
        String birth;
        char sexDigit;
        if (idNo != null && idNo.length() == 18) {
            birth = idNo.substring(6, 14);
            sexDigit = idNo.charAt(16);
        } else if (idNo != null && idNo.length() == 15) {
            birth = "19" + idNo.substring(6, 12);
            sexDigit = idNo.charAt(14);
        } else {
            return new String[]{"", ""};
        }
        // An odd digit gives "男". For example, sex digit '3' with birth slice "19900307" gives
        // {"男", "1990-03-07"}. A non-digit has numeric value -1, and -1 % 2 is -1 in Java, so it
        // falls to "女".
        String sex = Character.getNumericValue(sexDigit) % 2 == 1 ? "男" : "女";
        return new String[]{sex, birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6, 8)};
    }

    /**
     * Seconds as "HH:mm:ss".
     */
    public static String getShowHourTime(long seconds) {
        // For example, 3725 gives "01:02:05". %02d sets only a minimum width, so 100 hours prints
        // "100:00:00".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String getMD5(String text) {
        try {
            // BigInteger(1, digest) reads the digest as a positive number. %032x left-pads it with
            // zeros, so a digest that starts with zero bytes still gives 32 hex characters.
            // getBytes uses the platform default charset. If MD5 is missing, the input comes back
            // unchanged.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return text;
        }
    }

    /**
     * {width, height} of the screen in px.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static void setHtml(TextView textView, String html) {
        // FROM_HTML_MODE_LEGACY exists from API 24; older systems use the one-argument form, which
        // behaves the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }

    /**
     * Colors the status bar, e.g. "#FFFFFF".
     */
    public static void getStatusBarColor(Activity activity, String color) {
        // The window draws the status bar color only when it draws system bar backgrounds and is
        // not translucent, so both flags are set before the color. A malformed color string makes
        // Color.parseColor throw IllegalArgumentException.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(Color.parseColor(color));
    }

    /**
     * The activity behind a context that may be wrapped, or null.
     */
    public static Activity scanForActivity(Context context) {
        // Follows the chain of base contexts through ContextWrappers until it meets an Activity.
        // An application context, or any context that is not a wrapper, ends in null.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Leaves full screen: shows the action bar and status bar again.
     */
    public static void showActionBar(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return;
        }
        // Only an AppCompatActivity's support action bar is shown or hidden; the action bar of a
        // plain Activity is left as it is.
        ActionBar actionBar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.show();
        }
        // Clearing FLAG_FULLSCREEN undoes hideActionBar. Resetting the decor view's visibility
        // also drops any other system UI flags set on it.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Goes full screen: hides the action bar and status bar.
     */
    public static void hideActionBar(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return;
        }
        ActionBar actionBar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.hide();
        }
        // Only the window flag is added here; the decor view flags are left untouched.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Saves the picture as a PNG in the pictures folder; its path, or null when it fails.
     */
    public static String savePicture(Context context, Bitmap bitmap) {
        // Uses the app's own external pictures folder, which is null when external storage is
        // unavailable. The file is named after the current milliseconds, so two saves in the same
        // millisecond write to the same file.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || bitmap == null) {
            return null;
        }
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream on success and on failure. The quality argument has
        // no effect for lossless PNG.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
