/*
 * Lets the user pick a start and end date that filter the student search. It opens with the dates
 * the activity already uses, lets each be chosen in a year-month-day picker whose range is bounded
 * by the other date, and keeps the picks to itself until Ensure or Reset hands them to
 * SearchStudentActivity.changeDate, which reruns the search.
 */
package com.valmeren.teacher.timetable;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.valmeren.student.lib.utils.UmengEvent;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.DialogSearchStudentFiltrateBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SearchStudentDateDialog extends Dialog {

    public static void show(SearchStudentActivity activity, Date startData, Date endDate) {
        new SearchStudentDateDialog(activity, startData, endDate).show();
    }

    private DialogSearchStudentFiltrateBinding mBinding;

    private SearchStudentActivity mActivity;
    /**
     * Working copies that start as the activity's own Date objects; the picker replaces rather
     * than alters them, and the activity sees new values only when a button passes them on.
     */
    private Date mStartDate;
    private Date mEndDate;

    private SimpleDateFormat mDateFormat;

    public SearchStudentDateDialog(@NonNull SearchStudentActivity activity, Date startData,
            Date endDate) {
        super(activity, R.style.NoFrameDialog);
        mActivity = activity;
        mStartDate = startData;
        mEndDate = endDate;

        // Formats both the initial dates and every picked date, so both labels share the
        // yyyy/MM/dd form.
        mDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINESE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogSearchStudentFiltrateBinding.inflate(LayoutInflater.from(getContext()));
        mBinding.setPresenter(this);
        setContentView(mBinding.getRoot());
        // 设置日期
        if (mStartDate != null) {
            String startDateStr = mDateFormat.format(mStartDate);
            mBinding.startDate.setText(startDateStr);
        }
        if (mEndDate != null) {
            String endDateStr = mDateFormat.format(mEndDate);
            mBinding.endDate.setText(endDateStr);
        }
    }

    /**
     * 点击开始日期
     */
    public void onStartDateClicked() {
        UmengEvent.searchType(7);
        showTimePicker(true);
    }

    /**
     * 点击结束日期
     */
    public void onEndDateClicked() {
        UmengEvent.searchType(8);
        showTimePicker(false);
    }

    /**
     * 点击重置
     */
    public void onResetClicked() {
        UmengEvent.searchType(9);
        mStartDate = null;
        mEndDate = null;
        mBinding.startDate.setText("起始时间");
        mBinding.endDate.setText("结束时间");
        // Dismisses first, then reports nulls so the activity drops the date filter and searches
        // again.
        dismiss();
        mActivity.changeDate(null, null);
    }

    /**
     * 点击确定
     */
    public void onEnsureClicked() {
        // Both dates are required; their order is not checked here but kept by the picker ranges
        // in showTimePicker.
        if (mStartDate == null) {
            Toast.makeText(getContext(), "请选择开始时间", Toast.LENGTH_LONG).show();
            return;
        }
        if (mEndDate == null) {
            Toast.makeText(getContext(), "请选择结束时间", Toast.LENGTH_LONG).show();
            return;
        }
        dismiss();
        mActivity.changeDate(mStartDate, mEndDate);
        UmengEvent.searchType(10);
    }

    // 选择时间
    private void showTimePicker(final boolean isStartDate) {
        // All three calendars start at the current moment; set(2017, 0, 1) changes only year,
        // month and day (month index 0 is January) and keeps the current time of day.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // For the start date the range runs from the fixed earliest day to the chosen end date, or
        // to one year from now if none is chosen, so a start after the end cannot be picked; the
        // wheel opens on the current start or on the earliest day.
        if (isStartDate) {
            // 选择开始时间
            startDate.set(2017, 0, 1);
            if (mEndDate == null) {
                endDate.add(Calendar.YEAR, 1);
            } else {
                endDate.setTime(mEndDate);
            }
            if (mStartDate == null) {
                selectedDate.set(2017, 0, 1);
            } else {
                selectedDate.setTime(mStartDate);
            }
        } else {
            // 选择结束时间
            if (mStartDate == null) {
                startDate.set(2017, 0, 1);
            } else {
                startDate.setTime(mStartDate);
            }
            endDate.add(Calendar.YEAR, 1);
            if (mEndDate == null) {
                selectedDate.add(Calendar.YEAR, 1);
            } else {
                selectedDate.setTime(mEndDate);
            }
        }
        // 只选年、月、日
        TimePickerView timePicker = new TimePickerView.Builder(mActivity,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only this dialog's field and label change; the search is not rerun until
                        // Ensure.
                        String dateStr = mDateFormat.format(date);
                        if (isStartDate) {
                            mStartDate = date;
                            mBinding.startDate.setText(dateStr);
                        } else {
                            mEndDate = date;
                            mBinding.endDate.setText(dateStr);
                        }
                    }
                })
                .isCyclic(false)  // 选择器不循环滚动
                .setTitleBgColor(0xff00b6ff)  // 标题栏背景色
                .setTitleColor(Color.WHITE)// 标题文字颜色
                .setCancelColor(Color.WHITE)// 确定与取消按钮文字颜色
                .setSubmitColor(Color.WHITE)
                .setType(new boolean[]{true, true, true, false, false, false})// 年、月、日
                .setTitleText("选择时间")  // 标题文字
                .setSubCalSize(13) // 按钮文字大小
                .setRangDate(startDate, endDate) // 日期选择范围
                .setDate(selectedDate) // 选中时间
                .isDialog(true)  // 对话框模式
                .build();
        timePicker.show();
    }
}
