package com.valmeren.teacher.utils;

import android.util.Log;

/**
 * The app's log, over android.util.Log.
 */
public class JLog {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * With printStack the exception's stack trace is logged too, otherwise only its message.
     */
    public static void e(String tag, String msg, Exception e, boolean printStack) {
        if (printStack) {
            Log.e(tag, msg, e);
        } else {
            Log.e(tag, msg + ": " + e);
        }
    }
}
