/*
 * Converts between date strings, Date objects, epoch milliseconds and Calendar values, and
 * computes relative dates such as month boundaries or a date some years back. Each call creates
 * its own SimpleDateFormat or Calendar, so no formatter state carries over between calls. Each
 * method handles parse failure its own way: some return "", strToDate returns null, the
 * checkDateNotExpired overloads return false, and getDateYear throws. Calendar results use the
 * default time zone, and the strings built by hand leave month and day unpadded.
 */
package com.Wf.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期类的基础类，主要是将一些常用的日期处理，集中管理
 */
public class DateUtils {

    /**
     * 格式化当前时间
     *
     * @param yyyy_MM_dd_HH_mm 格式类型
     */
    public static String getDateFromate(String yyyy_MM_dd_HH_mm) {
        // Uses the default locale and time zone, so "yyyy-MM-dd HH:mm" at 2:05 pm on 5 March 2024
        // gives 2024-03-05 14:05. A pattern with an illegal letter makes the constructor throw
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(yyyy_MM_dd_HH_mm);
        String dateNowStr = sdf.format(new Date());
        return dateNowStr;
    }

    /**
     * 格式化日期
     */
    public static String getDateFromate(Date date, String yyyy_MM_dd) {
        // A null date returns "" before any formatter is built.
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(yyyy_MM_dd);
        return sdf.format(date);
    }

    /**
     * 格式化日期字符串
     */
    public static String getDateFromate(String dateStr, String dateFormat) {
        // Null input stops here, so strToDate is never called with null.
        if (dateStr == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // Round-trips through the same pattern, so lenient input is normalized, e.g. a month of 1
        // comes back as 01. If dateStr doesn't match, strToDate gives null and "" is returned.
        Date date = strToDate(dateStr, dateFormat);
        return date == null ? "" : sdf.format(date);
    }

    /**
     * String类型转Date类型
     */
    public static Date strToDate(String strTime, String formatType) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        try {
            // Parsing is lenient by default and reads only a matching prefix. With yyyy-MM-dd,
            // "2024-13-01" becomes 1 January 2025, and text after a full match is ignored.
            date = formatter.parse(strTime);
        } catch (ParseException e) {
            // A failed parse is only printed, so the method returns null instead of throwing.
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 获取当前日期
     */
    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, which is why 1 is added. Nothing is padded, so 5 March
        // 2024 gives 2024-3-5, not the yyyy-MM-dd form that the SimpleDateFormat-based methods
        // produce.
        String date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        return date;
    }

    /**
     * Uses the same unpadded date as getCurrentDate, with the time added after a space.
     */
    public static String getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY is the 0–23 hour, and minutes aren't padded, so 14:05
        // prints as 14:5.
        String dateTime = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
        return dateTime;
    }

    /**
     * 获取以前日期
     *
     * @param years 往前的年数
     */
    public static String getBeforeDate(int years) {
        int year;
        int month;
        String date;
        Calendar calendar = Calendar.getInstance();
        // The year is shifted on the calendar, so February 29 becomes February 28 in a non-leap
        // year. Month and day are unpadded; a negative years gives a later year.
        calendar.add(Calendar.YEAR, -years);
        year = calendar.get(Calendar.YEAR);
        String yearString = String.format("%d", year);
        month = (calendar.get(Calendar.MONTH) + 1);
        // With years = 2 on 5 March 2024, the result is 2022-3-5.
        date = yearString + "-" + month + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        return date;
    }

    /**
     * 获取当前年
     */
    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        int year;
        year = calendar.get(Calendar.YEAR);
        return year;
    }

    /**
     * 获取时间的年
     *
     * @param date 时间 yyyy-MM-dd
     */
    public static int getDateYear(String date) {
        try {
            // Leniency applies here too, so "2024-13-01" reports the year 2025.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d = sdf.parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            return c.get(Calendar.YEAR);
        } catch (ParseException e) {
            // Unlike strToDate, an unparseable string surfaces as a RuntimeException whose cause
            // is the ParseException.
            throw new RuntimeException(e);
        }
    }

    /**
     * 格式化时间为yyyy-MM-dd
     *
     * @param time 时间
     */
    public static String formatTime(long time) {
        // time is in epoch milliseconds, as new Date(long) takes it. A value of 0 prints
        // 1970-01-01 in zones at or east of UTC.
        return formatTime(time, "yyyy-MM-dd");
    }

    /**
     * 按指定格式格式化时间
     *
     * @param time    时间
     * @param pattern 格式类型，如yyyy-MM-dd
     */
    public static String formatTime(long time, String pattern) {
        // Locale.CHINA fixes the names and digits in the output, but the time zone is still the
        // device default.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);

        return dateFormat.format(new Date(time));
    }

    /**
     * date日期没有过期
     *
     * @param date 时间 yyyy-MM-dd
     */
    public static boolean checkDateNotExpired(String date) {
        return checkDateNotExpired(date, "yyyy-MM-dd");
    }

    /**
     * date日期没有过期
     *
     * @param date    时间
     * @param pattern 格式类型
     */
    public static boolean checkDateNotExpired(String date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        Date d = null;
        try {
            // With yyyy-MM-dd the parsed instant is midnight at the start of that day. Today's
            // date therefore already counts as expired, and only a future day can return true.
            d = sdf.parse(date);
            long diff = d.getTime() - System.currentTimeMillis();

            // Only a strictly positive difference counts, so an instant equal to now also returns
            // false.
            if (diff > 0) {
                return true;
            }
        } catch (ParseException e) {
            // A parse error gives the same false as an expired date, so a caller can't tell the
            // two apart.
            LogUtil.d("传入的日期和日期格式不正确,判断失败");
            return false;
        }

        return false;
    }

    /**
     * secondDate日期 晚于 firstDate日期 返回true，否则返回 false
     */
    public static boolean checkDateNotExpired(String firstDate, String secondDate, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            // Both strings must parse with the same pattern, and if either fails the result is
            // false.
            Date d1 = sdf.parse(firstDate);
            Date d2 = sdf.parse(secondDate);
            long diff = d2.getTime() - d1.getTime();
            // The check is strictly later: "2024-03-05" then "2024-03-06" gives true, but the same
            // day twice gives false.
            if (diff > 0) {
                return true;
            }
        } catch (ParseException e) {
            LogUtil.d("传入的日期和日期格式不正确,判断失败");
            return false;
        }
        return false;
    }

    /**
     * 根据日期获取对应的星期
     */
    public static String getWeek(String strDate) {
        String week = "星期";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // A strDate that can't be parsed gives "".
        Date date = strToDate(strDate, "yyyy-MM-dd");
        if (date == null) {
            return "";
        }
        // The parsed date is formatted and parsed again with the same pattern, so cal ends up at
        // midnight of the normalized day.
        strDate = format.format(date);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(format.parse(strDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from SUNDAY to SATURDAY, and SUNDAY maps to 天.
        int num = cal.get(Calendar.DAY_OF_WEEK);
        // For "2024-03-05", a Tuesday, DAY_OF_WEEK is TUESDAY and the result is 星期二.
        switch (num) {
            case Calendar.SUNDAY:
                week += "天";
                break;
            case Calendar.MONDAY:
                week += "一";
                break;
            case Calendar.TUESDAY:
                week += "二";
                break;
            case Calendar.WEDNESDAY:
                week += "三";
                break;
            case Calendar.THURSDAY:
                week += "四";
                break;
            case Calendar.FRIDAY:
                week += "五";
                break;
            case Calendar.SATURDAY:
                week += "六";
                break;
        }
        return week;
    }

    /**
     * 获取变化月的第一天
     *
     * @param month 月份
     * @return 月份的第一天
     */

    public static String getFirstDayOfSeveralMonth(int month) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // The day is set to 1 before the shift, so month arithmetic starts from the first. month =
        // 2 on 31 March 2024 gives 2024-01-01, and a negative month moves forward.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -month);
        return format.format(c.getTime());
    }

    /**
     * 获取上个月最后一天
     *
     * @return 获取上个月最后一天
     */
    public static String getLastDayOfLastMonth() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, 1);
        c.add(Calendar.MONTH, -1);
        // roll changes DATE without carrying into the month, so day 1 rolled back by one wraps to
        // that month's last day. On 15 March 2024 the result is 2024-02-29, and in January it is
        // 31 December of the previous year.
        c.roll(Calendar.DATE, -1);
        return format.format(c.getTime());
    }

    /**
     * 获取本月第一天
     *
     * @return 本月第一天
     */
    public static String getFirstDayOfThisMonth() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, 1);
        // Only the day changes, and the pattern drops the time: 15 March 2024 gives 2024-03-01.
        return format.format(c.getTime());
    }

    /**
     * 获取本月最后一天
     */
    public static String getLastDayOfThisMonth() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, 1);
        c.add(Calendar.MONTH, +1);
        // Unlike roll, add carries across the month boundary. For February 2024 the steps are 1
        // February, then 1 March, then 29 February, the current month's last day.
        c.add(Calendar.DATE, -1);
        return format.format(c.getTime());
    }
}
