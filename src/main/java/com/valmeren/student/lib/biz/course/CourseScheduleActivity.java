/*
 * Shows this week's timetable. onCreate picks the student or teacher layout, binds the views and
 * builds a row of seven weekday buttons with today highlighted. onResume reloads the week's
 * courses each time the screen becomes visible, so entries added through AddScheduleActivity
 * appear on return. After layout, the width of the weekday row is passed to CourseScheduleView,
 * which also receives the data from getWeekCourse. Load errors are ignored.
 */
package com.valmeren.student.lib.biz.course;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.R2;
import com.valmeren.student.lib.base.BaseActivity;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.WeekCourse;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.UmengEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Locale;

public class CourseScheduleActivity extends BaseActivity {

    private static final String TAG = "CourseScheduleActivity";

    @BindView(R2.id.btn_back) ImageButton btnBack;
    @BindView(R2.id.tv_tool_bar_title) TextView tvToolBarTitle;
    /**
     * Labels Monday=0 through Sunday=6, which match the RadioButton ids set in initView.
     */
    private static String[] WEEK = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };
    private boolean isStudent;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isStudent = getIntent().getBooleanExtra("isStudent", true);
        if (isStudent) {
            setContentView(R.layout.lib_course_schedule);
        } else {
            setContentView(R.layout.lib_course_schedule_teacher);
        }
        ButterKnife.bind(this);
        tvToolBarTitle.setText("本周课表");
        initView();
        // initView must run first, because it is what assigns llCourseWeek.
        llCourseWeek.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });
    }

    @Override protected void onResume() {
        super.onResume();
        // Reloading here refreshes the timetable after the add screen closes.
        loadWeekCourse();
    }

    @OnClick(R2.id.btn_back) void onClickBack() {
        finish();
    }

    /**
     * These views are looked up in initView rather than bound, so they stay null until it runs.
     */
    private TextView tvMonth;
    private CourseScheduleView courseScheduleView;
    private RadioGroup llCourseWeek;

    private void initView() {
        tvMonth = (TextView) findViewById(R.id.tvMonth);
        llCourseWeek = (RadioGroup) findViewById(R.id.ll_course_week);
        courseScheduleView = (CourseScheduleView) findViewById(R.id.courseScheduleView);
        courseScheduleView.setIsStudnet(isStudent);

        int month = Calendar.getInstance().get(Calendar.MONTH);
        int dayOfMonth = Calendar.getInstance().get(Calendar.DATE);//获取当前日期
        int current_date = Calendar.getInstance().getFirstDayOfWeek();
        int current_day_INWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int weekOfMonth = Calendar.getInstance().getFirstDayOfWeek();
        Log.d("dayOfMonth", "" + dayOfMonth);
        Log.d("firstDayOfWeek", "" + current_date);
        Log.d("DAY_OF_WEEK_IN_MONTH", "" + current_day_INWeek);

        // Moves the calendar to Monday of the current week: Sunday (1) goes back 6 days, and any
        // other day goes back DAY_OF_WEEK minus 2, so Thursday (5) goes back 3.
        Calendar calendar = Calendar.getInstance();
        if (current_day_INWeek == 1) {
            calendar.add(Calendar.DAY_OF_MONTH, -6);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, -current_day_INWeek + 2);
        }

        // Builds one button per weekday, and each button's id is its index i.
        for (int i = 0; i < 7; i++) {    //生成周一到周日的按钮,选中今天

            // Zero width with weight 1 splits the row into seven equal columns.
            final RadioGroup.LayoutParams layoutParams =
                    new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                            1);
            RadioButton radioButton = new RadioButton(this);
            radioButton.setId(i);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setTextSize(10);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setButtonDrawable(null);
            // Today uses the same mapping as above, Sunday to 6 and any other day to DAY_OF_WEEK
            // minus 2, so Tuesday (3) checks button 1. The checked button gets white text and the
            // rest black.
            if (current_day_INWeek == 1 && i == 6) {
                radioButton.setChecked(true);
                radioButton.setTextColor(Color.WHITE);
            } else if ((current_day_INWeek - 2) == i) {
                radioButton.setChecked(true);
                radioButton.setTextColor(Color.WHITE);
            } else {
                radioButton.setTextColor(Color.BLACK);
            }
            radioButton.setBackgroundResource(R.drawable.shape_course_background);
            // Buttons are not clickable, so the user cannot change which day is selected.
            radioButton.setClickable(false);

            radioButton.setText(String.format(Locale.getDefault(), "%s", WEEK[i]));//周一到周日
            llCourseWeek.addView(radioButton);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        //布局完成后获取宽度
        llCourseWeek.post(new Runnable() {
            @Override public void run() {
                int widthView = llCourseWeek.getWidth();
                courseScheduleView.setCourseViewWidth(widthView);
            }
        });
    }

    /**
     * Public and taking a View, the signature an android:onClick layout attribute needs. For
     * teachers it first logs analytics event type 3, then it opens AddScheduleActivity in add
     * mode.
     */
    public void addCourseSchedule(View view) {
        if (!isStudent) {
            UmengEvent.scheduleType(3);
        }
        AddScheduleActivity.navigationTo(this, null, isStudent);
    }

    private void loadWeekCourse() {
        RetrofitClient.getInstance()
                .getServiceApi()
                .getWeekCourse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<WeekCourse>>() {
                    @Override protected void onSuccess(ResponseBase<WeekCourse> weekCourseResponseBase) {
                        // Skips the update when the view is null by the time the response arrives.
                        if (courseScheduleView != null) {
                            courseScheduleView.setWeekCourse(weekCourseResponseBase.getData());
                        }
                    }

                    // Completion and errors take no action, so the timetable keeps whatever it
                    // showed before.
                    @Override public void onComplete() {

                    }

                    @Override protected void onError(String code, String msg) {

                    }

                });
    }
}
