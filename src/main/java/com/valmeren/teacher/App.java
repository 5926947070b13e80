package com.valmeren.teacher;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.teacher.utils.ActivityRecord;
import com.valmeren.teacher.video.juphoon.JCManager;

/**
 * The application of the teacher app. It is also the student library's PLWApplication, so both
 * getInstance() calls answer the same application context. onCreate records every activity for
 * the forced re-login and sets up the Juphoon client that the video lessons use.
 */
public class App extends PLWApplication {

    private static App sInstance;

    /**
     * Whether the update dialog has already been shown in this process; the home and timetable
     * screens set it after showing the dialog, so it shows at most once per run.
     */
    public static boolean isVersionDia = false;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(ActivityRecord.getInstance());
        JCManager.getInstance().initialize(this);
    }
}
