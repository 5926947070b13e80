package com.valmeren.teacher.video.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date conversion of the video lessons.
 */
public class Dateutils {

    /**
     * Seconds since the epoch of a time given as "yyyy-MM-dd HH:mm:ss"; 0 when it does not parse.
     */
    public static long dataOne(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
