/*
 * Hosts the timetable screen: after setting the layout, onCreate places a new TimetableFragment
 * into main_container.
 */
package com.valmeren.teacher.lesson.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.timetable.TimetableFragment;
import com.landerix.teacher.R;

public class ScheduleActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
        switchFragment(TimetableFragment.createInstance());
    }

    private void switchFragment(Fragment fragment) {
        // Uses the framework FragmentManager for android.app.Fragment. replace swaps out whatever
        // the container holds, and commit schedules the change rather than running it immediately.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.main_container, fragment)
                .commit();
    }
}
