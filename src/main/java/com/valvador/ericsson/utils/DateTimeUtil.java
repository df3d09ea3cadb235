/*
 * Static calendar and time-display helpers. They cover holiday names for a given day, days in a
 * month, day gaps between dates, timestamp parsing and conversion, and Chinese relative-time
 * labels. Each method builds its own Calendar or SimpleDateFormat, so everything runs in the
 * device's default time zone and locale and no state is shared. The relative-label methods compare
 * a time against today's midnight, the midnight before, a point further back and the start of the
 * year, and use a coarser label for each older band. formatDisplayTime adds minute and hour labels
 * for recent times and hands older ones to multiSendTimeToStr.
 */
package com.valvador.ericsson.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间处理类
 */
public class DateTimeUtil {


    /**
     * 通过年 月 日 获取公历节日
     *
     * @param y 年
     * @param m 月
     * @param d 日
     */
    public static String getSolarHoliday(int y, int m, int d) {
        String sDay = "";
        // Packs month and day into one number. The month is shifted one decimal place for a
        // one-digit day and two places for a two-digit day. Month 9, day 10 gives 9*100+10 = 910;
        // month 1, day 1 gives 1*10+1 = 11. m is 1-based here.
        switch ((int) (m * Math.pow(10, (d >= 10 ? 2 : 1)) + d)) {
            case 38:
                sDay = "妇女节";
                break; //38 妇女节
            case 41:
                sDay = "愚人节";
                break; //41 愚人节
            case 51:
                sDay = "劳动节";
                break; //51 劳动节
            case 54:
                sDay = "青年节";
                break; //54 青年节
            case 61:
                sDay = "儿童节";
                break; //61 儿童节
            case 71:
                sDay = "建党节";
                break;  //71 建党节
            case 81:
                sDay = "建军节";
                break;   //81 建军节
            case 910:
                sDay = "教师节";
                break;  //910 教师节
            case 101:
                sDay = "国庆节";
                break;  //101 国庆节
            case 1111:
                sDay = "光棍节";
                break; //1111 光棍节
            case 1225:
                sDay = "圣诞节";
                break; //1225 圣诞节
            case 214:
                sDay = "情人节";
                break;
            case 512:
                sDay = "护士节";
                break;
            case 312:
                sDay = "植树节";
                break;
            case 1224:
                sDay = "平安夜";
                break;
            case 11:
                sDay = "元旦";
                break;

        }
        // A fixed-date holiday takes precedence. Otherwise only April, May and June are checked
        // for holidays whose date moves each year.
        if (!TextUtils.isEmpty(sDay)) {
            return sDay;
        } else {// 月周节日
            if (m == 4) { //清明节逻辑
                return chingMingDay(y, d);
            } else if (m == 5) { //母亲节
                if (d == motherFatherDay(y, m, 1)) {
                    return "母亲节";
                }
            } else if (m == 6) { //父亲节
                if (d == motherFatherDay(y, m, 2)) {
                    return "父亲节";
                }
            }
            return "";// 没有节日
        }

    }

    /**
     * Returns the day of month of Sunday number num+1 in month m, which is 1-based and converted
     * to Calendar's 0-based month. With week running from 1 for Monday to 7 for Sunday, 7-week+1
     * is the first Sunday. A month that starts on a Wednesday has week 3 and first Sunday 5, and
     * num 1 then gives 12.
     */
    private static int motherFatherDay(int y, int m, int num) {
        int week = getFirstWeekOfMonth(y, m - 1);
        if (week == 0) {
            // 周日代码为0. 实际应为7
            week = 7;
        }
        //该月第(num + 1)个星期日
        return (7 - week + 1) + (num * 7);
    }

    /**
     * 计算清明节日期
     *
     * @param y 年
     * @param d 日
     */
    public static String chingMingDay(int y, int d) {
        String sCHingMingStr = "清明节";
        // Only days 4 to 6 can qualify, so any other day returns empty before the formula runs.
        if (d < 4 || d > 6) {
            return "";
        }
        // Adds 0.2422 days for each year past the century base plus a constant, subtracts one day
        // per elapsed fourth year, and truncates. When y-2000 is 8, this is 8*0.2422+4.81-2 =
        // 4.75, cast to 4.
        if (y <= 1999) {
            if ((int) ((y - 1900) * 0.2422 + 5.59
                    - (int) ((y - 1900) / 4)) == d) {
                return sCHingMingStr;
            }
        } else {
            if ((int) ((y - 2000) * 0.2422 + 4.81
                    - (int) ((y - 2000) / 4)) == d) {
                return sCHingMingStr;
            }
        }
        return "";
    }


    /**
     * 获取每月的默认天数
     *
     * @param iYearT 年
     * @param iMonth 月
     */
    public static int getMonthDays(int iYearT, int iMonth) {//获得月份总天数
        switch (iMonth) {
            case 1:
                return 31;
            case 2:
                // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400.
                return ((iYearT % 4 == 0 && iYearT % 100 != 0) || (iYearT % 400) == 0) ? 29 : 28;
            case 3:
                return 31;
            case 4:
                return 30;
            case 5:
                return 31;
            case 6:
                return 30;
            case 7:
                return 31;
            case 8:
                return 31;
            case 9:
                return 30;
            case 10:
                return 31;
            case 11:
                return 30;
            case 12:
                return 31;
            default:
                // Months outside 1 to 12 return -1.
                return -1;
        }
    }

    /**
     * m is 0-based as in Calendar. The result runs from 0 for Sunday to 6 for Saturday.
     */
    public static int getFirstWeekOfMonth(int y, int m) {
        Calendar cal = Calendar.getInstance();
        cal.set(y, m, 1);
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 获取时间差的天数
     */
    public static long getDistanceDays(String str1, String str2) throws Exception {
        // Returns the absolute gap in whole days, rounded so a daylight-saving hour does not cost
        // a day. Unparsable input is printed and yields 0.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date one;
        Date two;
        long days = 0;
        try {
            one = df.parse(str1);
            two = df.parse(str2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff;
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }
            days = Math.round(diff / (1000.0 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }


    /**
     * get NowDateTime By Local
     */
    public static String getCurrentTime() {
        //设置时间格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //Date类拥有毫秒级的精确度
        Date date = new Date();
        // Formats the current moment to minute precision in the default time zone.
        return format.format(date);
    }

    public static String timeFormatStr(Calendar calendar, String originTime) {
        int currentDay = calendar.get(Calendar.HOUR_OF_DAY);
        return originTime;
    }

    /**
     * Only a 13-digit value is treated as milliseconds and divided down to seconds. Values of any
     * other length are returned unchanged.
     */
    public static long timestampFormate(long timestamp) {
        String tailPoint = timestamp + "";
        if (tailPoint.length() == 13) {
            timestamp = timestamp / 1000;
        }
        return timestamp;
    }

    /**
     * Returns the seconds elapsed from the parsed time to now: positive for past times, negative
     * for future ones. Returns 0 for a null time or unparsable text. A null format defaults to
     * yyyy-MM-dd HH:mm:ss.
     */
    public static long formatLongTime(String time, String format) {
        long ret = 0;
        try {
            if (time != null) {
                if (format == null) {
                    format = "yyyy-MM-dd HH:mm:ss";
                }
                SimpleDateFormat format1 = new SimpleDateFormat(format);
                Date date = format1.parse(time);
                Date date2 = new Date();

                if (date != null) {
                    return (date2.getTime() - date.getTime()) / 1000;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Parses time in the default zone and returns epoch seconds. Uses the same format default and
     * returns 0 on a null time or parse failure.
     */
    public static long timeStamp(String time, String format) {
        long ret = 0;
        try {
            if (time != null) {
                if (format == null) {
                    format = "yyyy-MM-dd HH:mm:ss";
                }
                SimpleDateFormat format1 = new SimpleDateFormat(format);
                Date date = format1.parse(time);


                if (date != null) {
                    return date.getTime() / 1000;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 获取离今天时间间隔
     *
     * @param time 秒级时间戳
     */
    public static String getTimeStr(long time) {
        // time is in seconds. 0 means no time and gives an empty string.
        if (time == 0) return "";
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time * 1000);
        Date date = c.getTime();
        SimpleDateFormat format;
        Calendar endTime = Calendar.getInstance();
        endTime.set(Calendar.HOUR_OF_DAY, 23);
        endTime.set(Calendar.MINUTE, 59);
        endTime.set(Calendar.HOUR_OF_DAY, 0);
        endTime.set(Calendar.MINUTE, 0);
        endTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.MILLISECOND, 0);
        // At this point endTime is today's midnight, so any time after it shows only HH:mm.
        if (endTime.before(c)) {
            format = new SimpleDateFormat("HH:mm");
        } else {
            endTime.add(Calendar.DAY_OF_MONTH, -1);
            if (endTime.before(c)) {
                return "昨天";
            } else {
                // Together with the earlier step, this moves to six days before today's midnight,
                // so times within that span show a weekday name.
                endTime.add(Calendar.DAY_OF_MONTH, -5);
                if (endTime.before(c)) {
                    return getWeekDayStr(c.get(Calendar.DAY_OF_WEEK));
                } else {
                    // Moves to January 1 of that earlier day's year. Both outcomes print
                    // year/month/day without zero padding.
                    endTime.set(endTime.DAY_OF_MONTH, 1);
                    endTime.set(endTime.MONTH, 0);
                    // Calendar.MONTH从0开始
                    if (endTime.before(c)) {
                        return c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH);
                    }
                    return c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH);
                }
            }
        }
        // format is assigned only on the same-day branch, which is the only path that reaches this
        // line.
        return format.format(date);
    }

    /**
     * 获取离今天时间间隔聊天用的
     *
     * @param time 秒级或毫秒级时间戳
     */
    public static String getChatTimeStr(long time) {
        if (time == 0) return "";
        Calendar c = Calendar.getInstance();
        // A 10-digit value is read as seconds; any other length is read as milliseconds.
        if ((time + "").length() == 10) {
            c.setTimeInMillis(time * 1000);
        } else {
            c.setTimeInMillis(time);
        }

        Date date = c.getTime();
        SimpleDateFormat format;
        Calendar endTime = Calendar.getInstance();
        endTime.set(Calendar.HOUR_OF_DAY, 0);
        endTime.set(Calendar.MINUTE, 0);
        endTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.MILLISECOND, 0);
        // Today's times show as H:mm, with no leading zero on the hour.
        if (endTime.before(c)) {
            format = new SimpleDateFormat("H:mm");
            return timeFormatStr(c, format.format(date));
        } else {
            endTime.add(Calendar.DAY_OF_MONTH, -1);
            if (endTime.before(c)) {
                format = new SimpleDateFormat("H:mm");
                return "昨天" + " " + timeFormatStr(c, format.format(date));
            } else {
                // Returns to today's midnight before jumping to January 1, so the year compared is
                // the current one. Same-year times show M月d日 followed directly by the time; older
                // ones show the full year/month/day.
                endTime.add(Calendar.DAY_OF_MONTH, 1);
                endTime.set(endTime.DAY_OF_MONTH, 1);
                endTime.set(endTime.MONTH, 0);
                if (endTime.before(c)) {
                    format = new SimpleDateFormat("M月d日");
                    return format.format(date) + timeFormatStr(c, new SimpleDateFormat("H:mm").format(date));
                }

                format = new SimpleDateFormat("yyyy/M/d ");
                return format.format(date) + timeFormatStr(c, new SimpleDateFormat("H:mm").format(date));
            }
        }
    }

    /**
     * Uses the same bands as getTimeStr but accepts seconds or milliseconds. Shows HH:mm for today
     * and yyyy-MM-dd HH:mm for anything older than the weekday band.
     */
    public static String multiSendTimeToStr(long time) {
        if (time == 0) return "";
        Calendar c = Calendar.getInstance();
        if ((time + "").length() == 10) {
            c.setTimeInMillis(time * 1000);
        } else {
            c.setTimeInMillis(time);
        }

        Date date = c.getTime();
        SimpleDateFormat format;
        Calendar endTime = Calendar.getInstance();
        endTime.set(Calendar.HOUR_OF_DAY, 0);
        endTime.set(Calendar.MINUTE, 0);
        endTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.MILLISECOND, 0);
        if (endTime.before(c)) {
            return new SimpleDateFormat("HH:mm").format(date);
        } else {
            endTime.add(Calendar.DAY_OF_MONTH, -1);
            if (endTime.before(c)) {
                format = new SimpleDateFormat("HH:mm");
                return "昨天";
            } else {
                endTime.add(Calendar.DAY_OF_MONTH, -5);
                if (endTime.before(c)) {
                    return getWeekDayStr(c.get(Calendar.DAY_OF_WEEK));
                } else {
                    endTime.set(endTime.DAY_OF_MONTH, 1);
                    endTime.set(endTime.MONTH, 0);
                    if (endTime.before(c)) {

                        format = new SimpleDateFormat("yyyy-MM-dd ");
                        return format.format(date) + new SimpleDateFormat("HH:mm").format(date);
                    }

                    format = new SimpleDateFormat("yyyy-MM-dd ");

                    return format.format(date) + new SimpleDateFormat("HH:mm").format(date);
                }
            }
        }
    }

    public static String formatDisplayTime(String time, String format) {
        String ret = "";
        try {
            if (time != null) {
                if (format == null) {
                    format = "yyyy-MM-dd HH:mm:ss";
                }
                SimpleDateFormat format1 = new SimpleDateFormat(format);
                Date date = format1.parse(time);
                Date date2 = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                // Formatting now and parsing it back drops the smaller fields. The year pattern
                // yields January 1 at midnight, and the day pattern yields today's midnight.
                Date dateYear = new Date(simpleDateFormat.parse(simpleDateFormat.format(date2)).getTime());
                Date dateToday = new Date(simpleDateFormat1.parse(simpleDateFormat1.format(date2)).getTime());
                // Yesterday's midnight is taken as exactly 24 hours before today's.
                Date dateYesterday = new Date(dateToday.getTime() - (1000 * 60 * 60 * 24));
                SimpleDateFormat format2 = new SimpleDateFormat("MM月dd日");
                if (date != null) {
                    long dis = date2.getTime() - date.getTime();
                    // Times before the current year show the full date.
                    if (date.before(dateYear)) {
                        format1 = new SimpleDateFormat("yyyy年MM月dd日");
                        ret = format1.format(date);
                    } else {
                        // A future time gives a negative dis, so it falls into 刚刚.
                        if (dis < 1000 * 60) {
                            ret = "刚刚";
                        } else if (dis < 1000 * 60 * 60) {
                            // dis is a long, so the division truncates before ceil is applied. A
                            // gap of 150000 ms gives 2分钟前.
                            ret = (int) Math.ceil(dis / (1000 * 60)) + "分钟前";
                        } else if (dis < 1000 * 60 * 60 * 24 && date.after(dateToday)) {
                            ret = (int) Math.ceil(dis / (1000 * 60 * 60)) + "小时前";
                        } else if (date.after(dateYesterday) && date.before(dateToday)) {

                            format1 = new SimpleDateFormat("HH:mm");
                            ret = "昨天  " + format1.format(date);
                        } else {
                            // Older times, and times falling exactly on a midnight boundary, go to
                            // multiSendTimeToStr as seconds.
                            ret = multiSendTimeToStr(date.getTime() / 1000);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 获取星期
     *
     * @param index Calendar.DAY_OF_WEEK 的值
     */
    public static String getWeekDayStr(int index) {
        // index follows Calendar.DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday. Any other value
        // returns an empty string.
        switch (index) {
            case 1:
                return "星期日";
            case 2:
                return "星期一";
            case 3:
                return "星期二";
            case 4:
                return "星期三";
            case 5:
                return "星期四";
            case 6:
                return "星期五";
            case 7:
                return "星期六";
            default:
                return "";

        }
    }
}
