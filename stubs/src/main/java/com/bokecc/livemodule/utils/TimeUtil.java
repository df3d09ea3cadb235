// Stand-in for the CC live module's time helper (module not available here): only the members this app calls.
package com.bokecc.livemodule.utils;

import android.content.Context;

public class TimeUtil {

    /**
     * Seconds as days, hours, minutes and seconds, leading zero units left out: 90061 gives
     * "1天1小时1分1秒", 61 gives "1分1秒".
     */
    public static String getYearMonthDayHourMinuteSecond(Context context, long seconds) {
        long[] values = {seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60};
        String[] units = {"天", "小时", "分", "秒"};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (text.length() > 0 || values[i] > 0 || i == values.length - 1) {
                text.append(values[i]).append(units[i]);
            }
        }
        return text.toString();
    }
}
