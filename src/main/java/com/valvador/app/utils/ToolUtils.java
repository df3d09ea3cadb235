package com.valvador.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;

import com.valvador.app.bean.SignInDate;
import com.valvador.app.bean.WeekDay;
import com.valvador.app.player.live.bean.LiveLine;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers of the app's screens: text splitting and masking, date lists for the calendars,
 * and view measuring.
 */
public class ToolUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * "2020-03-01 10:00:00" becomes "2020.03.01". Text that is not such a date is returned as it
     * is.
     */
    public static String StringPattern(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Whole days from today to the exam date ("yyyy-MM-dd", a time after it is ignored), as text:
     * an exam tomorrow gives "1", today or earlier gives "0".
     */
    public static String getCountDownDay(String examTime) {
        try {
            Date exam = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(examTime);
            long days = (exam.getTime() - startOfDay(Calendar.getInstance()).getTimeInMillis()) / DAY_MILLIS;
            return String.valueOf(Math.max(days, 0));
        } catch (ParseException e) {
            return "0";
        }
    }

    /**
     * One character a string, so "125" becomes ["1", "2", "5"].
     */
    public static List<String> stringSplit(String str) {
        List<String> list = new ArrayList<>();
        if (str == null) {
            return list;
        }
        for (int i = 0; i < str.length(); i++) {
            list.add(String.valueOf(str.charAt(i)));
        }
        return list;
    }

    /**
     * Splits a comma-separated list ("A,B,C"), dropping empty parts. Null or empty text gives an
     * empty list.
     */
    public static List<String> strSplitLabel(String str) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        for (String s : str.split(",")) {
            if (!TextUtils.isEmpty(s.trim())) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /**
     * Replaces the characters from start up to end, as in a phone number shown as
     * "138****5678". Text too short for the range is returned unchanged.
     */
    public static String replaceString(String str, int start, int end, String replace) {
        if (str == null || str.length() < end) {
            return str;
        }
        return str.substring(0, start) + replace + str.substring(end);
    }

    /**
     * Cuts the list into pieces of at most size entries, in order.
     */
    public static <T> List<List<T>> partList(List<T> list, int size) {
        List<List<T>> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            parts.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return parts;
    }

    public static boolean isOddNumber(int number) {
        return number % 2 != 0;
    }

    /**
     * True when text parses as a JSON object or array.
     */
    public static boolean strIsJson(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            if (str.trim().startsWith("[")) {
                new JSONArray(str);
            } else {
                new JSONObject(str);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The view's own width and height, measured unconstrained.
     */
    public static int[] measureView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    public static boolean isApplicationAvilible(Context context, String packageName) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Blank cells that put the first of the month under its weekday in a Sunday-first grid of
     * seven columns: a month starting on a Wednesday gives three.
     */
    public static List<SignInDate> getEmptyData(String firstMonthDay) {
        List<SignInDate> list = new ArrayList<>();
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(firstMonthDay));
            int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int i = 0; i < blanks; i++) {
                list.add(new SignInDate());
            }
        } catch (ParseException e) {
            return list;
        }
        return list;
    }

    /**
     * The seven days, Sunday first, of the week holding the given "yyyy-MM-dd" day, which is the
     * one marked chosen.
     */
    public static List<WeekDay> getWeekDay(String today) {
        String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};
        List<WeekDay> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(today));
        } catch (ParseException e) {
            return list;
        }
        int todayIndex = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        calendar.add(Calendar.DAY_OF_MONTH, -todayIndex);
        for (int i = 0; i < 7; i++) {
            list.add(new WeekDay(weeks[i], String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), i == todayIndex));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * Lines of a live stream, in the SDK's source order: the first is the main line and is marked
     * chosen, the others are backups.
     */
    public static List<LiveLine> transformPlayLine(int lineCount) {
        List<LiveLine> list = new ArrayList<>();
        for (int i = 0; i < lineCount; i++) {
            list.add(new LiveLine(i == 0 ? "主线路" : "备用线路" + i, i == 0));
        }
        return list;
    }

    private static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
