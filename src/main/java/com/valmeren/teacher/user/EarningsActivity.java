/*
 * Screen that lists earnings between two user-picked dates and shows the total. The query always
 * reads its dates from the two date text views. It therefore runs once on creation with whatever
 * they hold, and again after every pick. Picked dates are also kept as Date fields that bound the
 * other picker, so the start cannot be set after the chosen end, nor the end before the chosen
 * start.
 */
package com.valmeren.teacher.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.valmeren.teacher.user.adapter.EarningsAdapter;
import com.valmeren.teacher.user.bean.EarningsBean;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityEarningsBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 收益
 */

public class EarningsActivity extends BaseActivity {

    private ActivityEarningsBinding mBinding;
    private EarningsAdapter earningsAdapter;
    private SimpleDateFormat mDateFormat;
    private Date mStartDate;
    private Date mEndDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_earnings);
        mBinding.setPresenter(this);
        // Same pattern as the dates sent to the server, because the query reads them back from the
        // text views.
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        intiAdapter();
        getEarningsList();
    }

    private void intiAdapter() {
        List<String> listData = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            listData.add("dd");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.mEarningsRecycler.setLayoutManager(layoutManager);
        // Starts with no data; rows arrive through setNewData when the query succeeds.
        earningsAdapter = new EarningsAdapter(R.layout.item_earnings, null);
        mBinding.mEarningsRecycler.setAdapter(earningsAdapter);
    }

    public void onStartTimeClicked() {
        showTimePicker(true);
    }

    public void onEndTimeClicked() {
        showTimePicker(false);
    }

    private void getEarningsList() {
        // Sends the two date texts exactly as they are displayed.
        UserApi.earningsList(mBinding.mEarningsStartTimeTv.getText().toString(), mBinding.mEarningsEndTimeTv.getText().toString(), new ShowLoadingRH<EarningsBean>(this) {
            @Override
            public void onSuccess(EarningsBean earningsBean) {
                if (earningsBean == null) return;
                // Without countMoney both amounts are cleared, so values from an earlier range are
                // not kept.
                if (earningsBean.countMoney != null) {
                    mBinding.mEarningsRentalTv.setText(earningsBean.countMoney.countMoney + "元");
                    mBinding.mEarningsBalanceTv.setText(earningsBean.countMoney.countMoney + "元");
                } else {
                    mBinding.mEarningsRentalTv.setText("");
                    mBinding.mEarningsBalanceTv.setText("");
                }

                // Replaces the whole list rather than appending, so each new range shows only its
                // own rows.
                earningsAdapter.setNewData(earningsBean.pagination.resultList);
            }

            @Override
            public void onFailure(int code, int subCode, String errorMessage) {
                mBinding.mEarningsRentalTv.setText("");
                mBinding.mEarningsBalanceTv.setText("");
                earningsAdapter.setNewData(null);
            }
        });
    }

    /**
     * Builds a fresh picker each time. For the start date, the range runs from a fixed earliest
     * day to the chosen end date, or to one year from now if no end is chosen. For the end date,
     * it runs from the chosen start, or a fixed day, to one year from now. Example: with an end
     * date already picked, the start picker stops at that day, and it opens on the previous start
     * or on the earliest day.
     */
    private void showTimePicker(final boolean isStartDate) {
        //时间选择器
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        if (isStartDate) {
            startCalendar.set(2010, 0, 1);
            if (mEndDate == null) {
                endCalendar.add(Calendar.YEAR, 1);
            } else {
                endCalendar.setTime(mEndDate);
            }
            if (mStartDate == null) {
                selectedDate.set(2010, 0, 1);
            } else {
                selectedDate.setTime(mStartDate);
            }
        } else {
            if (mStartDate == null) {
                startCalendar.set(2017, 0, 1);
            } else {
                startCalendar.setTime(mStartDate);
            }
            endCalendar.add(Calendar.YEAR, 1);
            if (mEndDate == null) {
                selectedDate.add(Calendar.YEAR, 1);
            } else {
                selectedDate.setTime(mEndDate);
            }
        }
        // The picker shows only year, month and day columns, matching the yyyy-MM-dd text, and is
        // limited to the range computed above.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the pick both as a Date, which bounds the other picker, and as text,
                // which the query reads.
                String time = mDateFormat.format(date);
                if (isStartDate) {
                    mStartDate = date;
                    mBinding.mEarningsStartTimeTv.setText(time);
                } else {
                    mEndDate = date;
                    mBinding.mEarningsEndTimeTv.setText(time);
                }
                getEarningsList();
            }
        })
                .isCyclic(false)//是否循环滚动
                .setTitleBgColor(0xFF00B6FF)
                .setTitleColor(0xFFFFFFFF)
                .setCancelColor(0xFFFFFFFF)
                .setSubmitColor(0xFFFFFFFF)
                .setType(new boolean[]{true, true, true, false, false, false})//显示类型
                .setTitleText("选择时间")
                .setSubCalSize(13)
                .setRangDate(startCalendar, endCalendar)
                .setDate(selectedDate)
                .isDialog(false)
                .build();

        pvTime.show();
    }
}
