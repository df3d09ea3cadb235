/*
 * Stateless helpers for Android services, app info, decimal arithmetic on strings and date
 * formatting. The arithmetic methods parse each argument as BigDecimal, so a non-numeric or null
 * string fails with an exception instead of returning a value, and results come back as plain
 * strings without exponent notation.
 */
package com.library.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具：网络、键盘、版本、金额运算与日期格式化
 */
public class ToolUtil {

    /** 是否联网 */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service or an active network the result is false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 隐藏软键盘 */
    public static void hideBrod(Context context) {
        // A non-activity context has no window token to use, so the call quietly does nothing.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /** 拨号界面 */
    public static void dialPhoneNumber(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /** 当前版本名 */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** 保留两位小数，如 "12.5" 为 "12.50"；空为 "0.00" */
    public static String formatDecimal(String number) {
        if (TextUtils.isEmpty(number)) number = "0";
        // DecimalFormat rounds half-even by default: "12.345" becomes "12.34" while "12.355"
        // becomes "12.36".
        return new DecimalFormat("0.00").format(new BigDecimal(number));
    }

    public static String formatDecimal(double number) {
        return new DecimalFormat("0.00").format(number);
    }

    /** 两数相加 */
    public static String twoStringAdd(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).toPlainString();
    }

    /** 两数相减 */
    public static String twoStringSubtract(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).toPlainString();
    }

    /** 两数相乘 */
    public static String twoStringMultiply(String a, String b) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).toPlainString();
    }

    /** 两数相除，保留两位小数（四舍五入） */
    public static String twoStringDivide(String a, String b) {
        // Scale 2 with half-up rounding: "10" / "3" gives "3.33" and "2" / "3" gives "0.67"; a
        // zero divisor throws ArithmeticException.
        return new BigDecimal(a).divide(new BigDecimal(b), 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 比较大小：a 大于 b 为 1，相等为 0，小于为 -1 */
    public static int compareSize(String a, String b) {
        // compareTo ignores scale, so "1.0" and "1.00" compare as 0.
        return new BigDecimal(a).compareTo(new BigDecimal(b));
    }

    /** 毫秒转 yyyy-MM-dd */
    public static String millionToYMD(long time) {
        // Formatting uses the device's default time zone; a fresh SimpleDateFormat per call avoids
        // sharing one instance across threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** 毫秒转 MM-dd */
    public static String millionToMD(long time) {
        return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** yyyy-MM-dd 转毫秒，无法解析为 0 */
    public static long dateToMillion(String date) {
        try {
            // Parsing is lenient and reads only a leading date, so "2020-13-01" rolls into January
            // 2021 and the result is midnight of that day in the default time zone.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
