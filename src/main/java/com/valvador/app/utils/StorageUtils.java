package com.valvador.app.utils;

import java.util.Locale;

/**
 * Sizes of files for display.
 */
public class StorageUtils {

    /**
     * Bytes as text in the largest fitting unit with two decimals: 1536 gives "1.50KB", 0 gives
     * "0B".
     */
    public static String bytesConversion(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.CHINA, "%.2f%s", value, units[unit]);
    }
}
