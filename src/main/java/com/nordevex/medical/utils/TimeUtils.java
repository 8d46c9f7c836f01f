/*
 * Static helpers that format the current time or a given date as strings in fixed patterns, parse
 * such strings back into millisecond stamps, list the next seven days as tab titles, and map those
 * titles back to a weekday. Two more helpers read a birthday and sex code from a 15- or
 * 18-character number and work out full years of age from a Date. Every formatter uses
 * Locale.CHINA and the device's default time zone, and a new formatter is built for each call.
 */
package com.nordevex.medical.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 *    desc   : 日期时间工具类
 */
public final class TimeUtils {

    private TimeUtils() {}

    /**
     * SimpleDateFormat keeps mutable state, so building a fresh one per call means no instance is
     * ever shared between threads.
     */
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 当前时间 HH:mm:ss */
    public static String getNowTime() {
        return format("HH:mm:ss", new Date());
    }

    /** 今天 yyyy-MM-dd */
    public static String getDate1() {
        return format("yyyy-MM-dd", new Date());
    }

    /** 本月 yyyy-MM */
    public static String getDate2() {
        return format("yyyy-MM", new Date());
    }

    /** 今天 yyyy-MM-dd */
    public static String getNowDate() {
        return getDate1();
    }

    /** 现在 yyyy-MM-dd HH:mm:ss */
    public static String getNowDateTime() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /** 日程日期 yyyy-MM-dd */
    public static String getNowDateTime1() {
        return getDate1();
    }

    /** 现在 yyyy-MM-dd HH:mm，和“日期 时间”比较用 */
    public static String getNowDateTime2() {
        return format("yyyy-MM-dd HH:mm", new Date());
    }

    /** 编号用的时间 yyyyMMddHHmmss */
    public static String dataTime() {
        return format("yyyyMMddHHmmss", new Date());
    }

    /** 本月第一天 yyyy-MM-dd 00:00:00 */
    public static String getMonthOneDay() {
        return getMonthOneDay1() + " 00:00:00";
    }

    /** 本月第一天 yyyy-MM-dd */
    public static String getMonthOneDay1() {
        // The digits 01 are not pattern letters and pass through unchanged, so the result is
        // always the first day of the current month.
        return format("yyyy-MM-01", new Date());
    }

    /** 本月最后一天 yyyy-MM-dd */
    public static String getEndMonth() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives the current month's length (28 to 31, leap years included), so
        // the calendar lands on the month's last day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format("yyyy-MM-dd", calendar.getTime());
    }

    /** date 往后 days 天 yyyy-MM-dd */
    public static String getTomorrow1(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries overflow into the month and year; a negative days value moves
        // backwards.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format("yyyy-MM-dd", calendar.getTime());
    }

    /** 从今天起的七天，MM月dd */
    public static List<String> getnextTitles() {
        List<String> titles = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Gives exactly seven labels, today first; adding one day past a month's end moves on to
        // the next month's 01.
        for (int i = 0; i < 7; i++) {
            titles.add(format("MM月dd", calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return titles;
    }

    /** MM月dd（今天起一年内）是星期几：1..6 为周一到周六，7 为周日 */
    public static int getDayofWeek(String title) {
        // Expects the getnextTitles form "MM月dd". Splitting on 月 gives the month and day parts;
        // input without 月 throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException.
        String[] parts = title.split("月");
        Calendar today = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, Integer.parseInt(parts[0].trim()) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[1].trim()));
        // The calendar keeps the current year, so a month and day earlier in the year than today
        // are moved to next year. Seven-day titles that cross year end then get next year's
        // weekday.
        if (calendar.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR)
                && calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            calendar.add(Calendar.YEAR, 1);
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting one gives Monday 1
        // through Saturday 6, and Sunday becomes 0, which is then mapped to 7.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return week == 0 ? 7 : week;
    }

    /** 前一个时间（yyyy-MM-dd HH:mm）是否晚于后一个 */
    public static boolean getTimeCompareSize(String time1, String time2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            // Equal times give false, and any string that can't be parsed also gives false instead
            // of throwing.
            return format.parse(time1).after(format.parse(time2));
        } catch (ParseException e) {
            return false;
        }
    }

    /** yyyy-MM-dd HH:mm:ss 转毫秒 */
    public static Long dateToStamp(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
    }

    /** yyyy-MM-dd 转毫秒 */
    public static Long dateToStamp2(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time).getTime();
    }

    /** 周岁 */
    public static int getAge(Date birthday, Context context) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // Starts with the difference in years, then subtracts one if this year's birthday hasn't
        // come yet. For example, with a birthday in month 5 on day 10 and today being month 5 day
        // 9, the month matches but the day is earlier, so the result is one less than the year
        // difference.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** 从身份证号得出 sexCode（M 男，F 女）和 birthday（yyyy-MM-dd） */
    public static Map<String, String> getBirAgeSex(String idNumber) {
        Map<String, String> map = new HashMap<>();
        String birthday;
        int sexDigit;
        // At length 15, characters 6 to 11 are read as yyMMdd with "19" put in front, and the sex
        // digit is the last character. Any other length reads characters 6 to 13 as yyyyMMdd and
        // takes the sex digit at index 16. Input that is too short throws
        // StringIndexOutOfBoundsException.
        if (idNumber.length() == 15) {
            birthday = "19" + idNumber.substring(6, 8) + "-" + idNumber.substring(8, 10) + "-" + idNumber.substring(10, 12);
            sexDigit = idNumber.charAt(14) - '0';
        } else {
            birthday = idNumber.substring(6, 10) + "-" + idNumber.substring(10, 12) + "-" + idNumber.substring(12, 14);
            sexDigit = idNumber.charAt(16) - '0';
        }
        map.put("birthday", birthday);
        // An odd digit gives "M" and an even one gives "F". For example, 3 gives "M".
        map.put("sexCode", sexDigit % 2 == 0 ? "F" : "M");
        return map;
    }
}
