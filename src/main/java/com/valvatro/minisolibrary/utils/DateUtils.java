package com.valvatro.minisolibrary.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期处理工具类
 */

public class DateUtils {

    /**
     * 时间字符串转时间戳
     * @param timeString 时间字符串字符串
     * @return 返回用时间戳 timeStamp ,ms为单位
     */
    public static long timeToStamp(String timeString) {
        //GMT+8:00
        Date date = new Date();
        // On a parse failure the exception is only printed and the current time is returned, so
        // bad input yields "now" rather than an error.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Parsing is pinned to GMT+8, so "2020-01-01 00:00:00" gives the instant of midnight
            // at UTC+8 whatever the device zone is.
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            date = format.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     *
     * @param timeString 时间字符串字符串
     * @param format 时间字符串格式 "yyyy-MM-dd HH:mm:ss"
     * @return 返回用时间戳 timeStamp ,ms为单位
     */
    public static long timeToStamp(String timeString,String format){
        //GMT+8:00
        Date date = new Date();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            // Same GMT+8 rule as the fixed-format version; a pattern that does not match the input
            // falls back to the current time.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            date = simpleDateFormat.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 根据时间戳转化成对应的时间类型
     * @param timeStamp  时间戳
     * @param format "yyyy-MM-dd_HH"
     * @return 根据时间戳转变成对应的时间字符串
     *
     */
    public static String format(long timeStamp,String format) {
        try {
            Date date = new Date(timeStamp);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            // Output is rendered in GMT+8, so the result matches strings parsed by timeToStamp but
            // not the device's local clock.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            // An invalid pattern makes SimpleDateFormat throw, and that case returns an empty
            // string.
            return "";
        }
    }

    /**
     * 把 dateFormat 格式的时间字符串转换成 changeFormat 格式
     */
    public static String formatDate(String date, String dateFormat, String changeFormat) {
        // Neither format sets a time zone, so both use the device default, unlike timeToStamp and
        // format.
        DateFormat sourceFormat = new SimpleDateFormat(dateFormat);
        DateFormat targetFormat = new SimpleDateFormat(changeFormat);
        String time = "";
        try {
            // An empty input, or one that fails to parse, returns "" rather than throwing.
            if (!StringUtils.isEmpty(date))
                time = targetFormat.format(sourceFormat.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 获取月份
     * @param timeStamp ms
     */
    public static int getMonth(long timeStamp) {
        int month = 0;
        try {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(timeStamp);
            // Calendar.MONTH is zero-based, so the result is 1 to 12; 0 only comes from the catch.
            month = c.get(Calendar.MONTH) + 1;
        } catch (Exception e) {
        }
        return month;
    }

    /***
     * 获取天数
     * @param timeStamp ms
     */
    public static int getDay(long timeStamp) {
        int day = 0;
        try {
            // Uses the device default zone, not GMT+8.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(timeStamp);
            day = c.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
        }
        return day;
    }

    /**
     * 以 todayMs 当天零点为界，判断时间戳所在的日期
     *
     * @param timeStamp
     * @param todayMs
     * @return 0: 昨天  -1：今天或之后  1：昨天之前  -2 异常
     */
    public static int isYesterday(long timeStamp, long todayMs) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting to "yyyy-MM-dd" and parsing it back drops the time of day, giving the
            // start of todayMs's date in the device zone.
            Date todayDate = format.parse(format.format(todayMs));
            // 86400000 ms is one day, so anything in (midnight − 24h, midnight] counts as
            // yesterday, and exactly 24h before midnight is still yesterday.
            if ((todayDate.getTime() - timeStamp) > 0 && (todayDate.getTime() - timeStamp) <= 86400000) {
                return 0;
            } else if ((todayDate.getTime() - timeStamp) <= 0) { // 今天零点或之后
                return -1;
            } else { // 昨天之前
                return 1;
            }
        } catch (Exception e) {
        }
        return -2;
    }

    /**
     * 根据时间戳 转变成 星期几
     *
     * @param date
     * @return 1-7，星期日为 7
     */
    public static int getWeekFromDate(long date) {
        Date today = new Date(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        // DAY_OF_WEEK is 1 for Sunday to 7 for Saturday; subtracting 1 gives Monday=1 … Saturday=6
        // and Sunday=0, which becomes 7.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (week > 0) {
            return week;
        } else {
            return 7;
        }
    }

    /**
     * 判断一个时间戳 与 另一个时间戳 是否为上周数据
     *
     * @param srcMs
     * @param todayMs
     */
    public static boolean isLastWeek(long srcMs, long todayMs) {
        Calendar calendar = Calendar.getInstance();
        // The start of srcMs's week is compared with the start of the week before todayMs's week,
        // so year boundaries are handled.
        long lastWeekDayOfMonth = weekStart(srcMs);
        calendar.setTimeInMillis(todayMs);
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        return (lastWeekDayOfMonth == weekStart(calendar.getTimeInMillis()));
    }

    private static long weekStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        return c.getTimeInMillis();
    }

    /**
     * True when both timestamps fall in the same week of the default locale, compared by the
     * week's start, so the year is taken into account.
     */
    public static boolean isThisWeek(long srcMs, long thisWeekMs) {
        return weekStart(srcMs) == weekStart(thisWeekMs);
    }


    /**
     * 获取时间戳所在的年内周数
     * @param startTimes
     */
    public static int getWeek(long startTimes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimes);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Only hour, minute and second are set; milliseconds keep their value from ms, so the result
     * can land up to 999 ms past 23:59:59.
     */
    public static long getDayEnd(long ms) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTimeInMillis();
    }

}
