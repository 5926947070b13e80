package com.valmeren.teacher.utils;

import android.content.Context;

/**
 * The teacher app's name for the library's network check.
 */
public class NetUtils {

    public static boolean hasNetwork(Context context) {
        return com.valmeren.student.lib.utils.NetUtils.hasNetwork(context);
    }
}
