package com.valmeren.teacher.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the timetable. Weeks run from Monday to Sunday.
 */
public class DateUtils {

    /**
     * The form the server takes dates in, e.g. "2019-03-04 00:00:00".
     */
    public static String getDateString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(date);
    }

    /**
     * The Monday of the week that holds date, at the same time of day; a Sunday belongs to the
     * week that began six days before it.
     */
    public static Calendar getMondayDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1 - getWeekOfDay(calendar));
        return calendar;
    }

    /**
     * Day of the week, 1 for Monday to 7 for Sunday.
     */
    public static int getWeekOfDay(Calendar calendar) {
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
    }

    public static int getWeekOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return getWeekOfDay(calendar);
    }

    /**
     * Whole minutes from start to end.
     */
    public static long intervalOfMinute(Date start, Date end) {
        return (end.getTime() - start.getTime()) / (60 * 1000);
    }

    public static boolean isSameDay(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }
}
