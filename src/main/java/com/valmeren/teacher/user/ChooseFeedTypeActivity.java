/*
 * Hosts ChooseFeedTypeFragment, which sets this activity's result to the picked feedback type and
 * finishes it.
 */
package com.valmeren.teacher.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.valmeren.teacher.base.BaseActivity;
import com.landerix.teacher.R;

public class ChooseFeedTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_choose_feed_type);
        // Adding only on a fresh start avoids a second fragment after recreation, because the
        // fragment manager restores the first one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, new ChooseFeedTypeFragment()).commit();
        }
    }
}
