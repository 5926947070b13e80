package com.valmeren.teacher.lesson.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting of the lesson screens.
 */
public class TimeUtils {

    private static final String[] WEEK_STR = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINESE).format(date);
    }

    public static String getStringByFormat(Date date, String format) {
        return formatDate(date, format);
    }

    /**
     * Parses text in format; null when it does not parse.
     */
    public static Date getDateByFormat(String text, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINESE).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The weekday of date, e.g. "周一".
     */
    public static String getWeekStr(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_STR[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The time span of a lesson that starts at start and lasts duration minutes, e.g. "09:00-09:45".
     */
    public static String getTimeBetweenByDuration(Date start, long duration) {
        Date end = new Date(start.getTime() + duration * 60 * 1000);
        return formatDate(start, "HH:mm") + "-" + formatDate(end, "HH:mm");
    }
}
