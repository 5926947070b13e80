package com.valmeren.teacher.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Records every live activity of the app (App registers it for the activity lifecycle), so a
 * forced re-login can close all of them at once.
 */
public class ActivityRecord implements Application.ActivityLifecycleCallbacks {

    private static final ActivityRecord INSTANCE = new ActivityRecord();

    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityRecord getInstance() {
        return INSTANCE;
    }

    /**
     * Finishes every recorded activity; each leaves the record in its own onDestroy.
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }
}
