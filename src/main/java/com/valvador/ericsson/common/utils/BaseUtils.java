/*
 * Version helpers: read the installed version name, and compare two dotted version strings
 * numerically.
 */
package com.valvador.ericsson.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class BaseUtils {

    /**
     * The installed version name, or "" when it cannot be read.
     */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dotted versions part by part: 1 when version1 is newer, -1 when older, 0 when equal.
     */
    public static int compareVersion(String version1, String version2) {
        // A null on either side counts as equal.
        if (version1 == null || version2 == null) {
            return 0;
        }
        // split takes a regex, so the dot has to be escaped.
        String[] a = version1.split("\\.");
        String[] b = version2.split("\\.");
        // Missing parts count as 0. For example, "1.10" vs "1.9" gives 1 because 10 > 9, and "1.0"
        // vs "1" gives 0.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            // trim lets " 2" parse as 2; any other non-number, such as "2b", becomes 0.
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
