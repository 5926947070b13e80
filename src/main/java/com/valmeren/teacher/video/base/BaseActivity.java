/*
 * Base for screens that keeps every live instance in one static list and locks each to portrait;
 * onCreate registers it, onDestroy unregisters it, and Exite finishes every registered screen.
 */
package com.valmeren.teacher.video.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

/**
 * BaseActivity
 */

public class BaseActivity extends FragmentActivity {
    private long firstTime = 0;

    /**
     * Shared by every subclass; holds activities only between their onCreate and onDestroy.
     */
    protected static ArrayList<BaseActivity> mActivityList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityList.add(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏；
    }

    /**
     * destroy all activities(退出程序)
     */
    public void Exite() {
        // Each finish only asks the activity to close; removal from the list happens later in its
        // onDestroy.
        for (BaseActivity activity : mActivityList) {
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityList.remove(this);
    }

}
