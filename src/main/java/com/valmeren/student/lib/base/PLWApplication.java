package com.valmeren.student.lib.base;

import android.app.Application;

/**
 * The application of the student library. The app's own Application extends it, so getInstance()
 * returns the running application once onCreate has run; the library's preferences
 * (EasySharePreference) and files are reached through it.
 */
public class PLWApplication extends Application {

    private static PLWApplication instance;

    public static PLWApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
