/*
 * Converts between millisecond timestamps and date strings in the default locale and time zone;
 * getDayBefore chains the two, parsing, stepping back one day and formatting again.
 */
package com.ralsanex.app.mjutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class BasisTimesUtils {

    /**
     * 毫秒时间戳按格式转成字符串
     */
    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 今天的日期 "yyyy-MM-dd"
     */
    public static String getDeviceTimeOfYMD() {
        return getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /**
     * 按格式把字符串转成毫秒时间戳，解析失败返回 0
     */
    public static long getStringToDate(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            // A fresh SimpleDateFormat per call shares no instance between callers, which matters
            // because that class is not thread-safe.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * "yyyy-MM-dd" 日期的前一天
     */
    public static String getDayBefore(String day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getStringToDate(day, "yyyy-MM-dd"));
        // Calendar.add rolls month and year over, so the first of a month gives the last day of
        // the month before.
        calendar.add(Calendar.DATE, -1);
        return getDateToString(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }
}
