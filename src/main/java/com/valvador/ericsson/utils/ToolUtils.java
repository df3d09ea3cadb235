/*
 * Static helpers for the app's version name and code, and for exact decimal arithmetic on amounts
 * held as strings. The version name comes from the common BaseUtils.
 */
package com.valvador.ericsson.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ToolUtils {

    public static String getVersionName(Context context) {
        return com.valvador.ericsson.common.utils.BaseUtils.getVerName(context);
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            // versionCode is deprecated from API 28. The result is 0 when the package cannot be
            // found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The sum of two amounts written as decimals, exactly, e.g. "0.1" + "0.2" = "0.3".
     */
    public static String twoStringAdd(String a, String b) {
        // BigDecimal keeps the larger scale, so "1.10" + "2" gives "3.10". toPlainString avoids
        // exponent notation. Text that is not a number throws NumberFormatException.
        return new BigDecimal(a).add(new BigDecimal(b)).toPlainString();
    }

    /**
     * An amount with two decimals, e.g. "12.5" as "12.50".
     */
    public static String formatDecimal(String amount) {
        // HALF_UP rounds "2.345" to "2.35" and "2.344" to "2.34".
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
