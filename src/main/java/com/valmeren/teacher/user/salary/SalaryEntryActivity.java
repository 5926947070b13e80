/*
 * Entry screen for the salary pages, whose layout gets this activity as its presenter. Each click
 * method records an analytics event with its own code and opens a screen: the type 7 list, the
 * current month's detail or the history detail. onResume and onPause start and end page tracking
 * as a pair.
 */
package com.valmeren.teacher.user.salary;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.base.BaseActivity;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivitySalaryEntryBinding;
import com.umeng.analytics.MobclickAgent;

public class SalaryEntryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySalaryEntryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_salary_entry);
        binding.setPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("工资信息页");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("工资信息页");
        MobclickAgent.onPause(this);
    }

    //临时课时费
    public void onClickInstance() {
        // Codes 1, 2 and 3 tell the three entries apart in the analytics event.
        UmengEvent.salaryType(1);
        startActivity(new Intent(this, InstanceSalaryActivity.class));
    }

    //本月明细
    public void onClickMonth() {
        UmengEvent.salaryType(2);
        Intent intent = new Intent(this, MonthSalaryDetailActivity.class);
        // false locks the detail screen to the current month.
        intent.putExtra(MonthSalaryDetailActivity.EXTRA_COULD_CHANGE_TIME, false);
        startActivity(intent);
    }

    public void onClickHistory() {
        UmengEvent.salaryType(3);
        Intent intent = new Intent(this, MonthSalaryDetailActivity.class);
        intent.putExtra(MonthSalaryDetailActivity.EXTRA_COULD_CHANGE_TIME, true);
        startActivity(intent);
    }
}
