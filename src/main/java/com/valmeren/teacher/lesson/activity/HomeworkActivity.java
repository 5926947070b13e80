/*
 * Hosts a new HomeworkFragment in main_container of the activity_home_work layout.
 */
package com.valmeren.teacher.lesson.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.homework.HomeworkFragment;
import com.landerix.teacher.R;

public class HomeworkActivity extends BaseActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work);
        switchFragment(HomeworkFragment.createInstance());
    }

    private void switchFragment(Fragment fragment) {
        FragmentManager manager = getFragmentManager();
        // Uses the platform FragmentManager, so the fragment must be an android.app.Fragment.
        // Because onCreate always calls this, a restored fragment is replaced by a fresh instance
        // after the activity is recreated.
        manager.beginTransaction().replace(R.id.main_container, fragment).commit();
    }

}
