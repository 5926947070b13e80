package com.valmeren.student.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's preference store (one private file of the app): login token and id, flags and
 * search history.
 */
public class EasySharePreference {

    private static final String PREF_NAME = "plw_preferences";

    public static SharedPreferences getPrefInstance(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditorInstance(Context context) {
        return getPrefInstance(context).edit();
    }
}
