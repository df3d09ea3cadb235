/*
 * Formats and parses the yyyy-MM-dd HH:mm pattern in the default time zone, creating a new
 * SimpleDateFormat per call; parsing is lenient, so "2020-13-01 00:00" yields January 2021.
 */
package com.library.android.widget.datepick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * DatePickView 使用的日期格式 yyyy-MM-dd HH:mm
 */
public class DateUtils {
    private static final String YMDHM = "yyyy-MM-dd HH:mm";

    /** 毫秒转 yyyy-MM-dd HH:mm */
    public static String millionToYMDHM(long time) {
        return new SimpleDateFormat(YMDHM, Locale.CHINA).format(new Date(time));
    }

    /** yyyy-MM-dd HH:mm 转 Date */
    public static Date ymdhmToDate(String date) throws ParseException {
        return new SimpleDateFormat(YMDHM, Locale.CHINA).parse(date);
    }
}
