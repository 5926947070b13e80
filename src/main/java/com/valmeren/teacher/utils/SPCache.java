package com.valmeren.teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valmeren.teacher.App;

/**
 * Key-value store of the teacher app (cached user info, the homework being assigned), kept in
 * the app's shared preferences. Putting null removes the key.
 */
public class SPCache {

    private static final String SP_NAME = "teacher_cache";

    private static final SPCache INSTANCE = new SPCache();

    public static SPCache getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up from the current application each time; the context caches the preferences.
     */
    private SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
