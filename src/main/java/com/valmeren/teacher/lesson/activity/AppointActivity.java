/*
 * Lets a teacher choose which time slots are open for booking and set the lesson price, then
 * submit both through AppointPresenter. requestData shows a loading dialog and asks the presenter
 * for the current schedule, the teacher's price and the minimum allowed price; the answers come
 * back through the AppointView callbacks that fill AppointScheduleView and the price field. A
 * toggle switches the schedule between two seven-day windows. Confirming checks the price against
 * the minimum before sending the selected slots. Leaving with unsaved schedule changes asks for
 * confirmation first.
 */
package com.valmeren.teacher.lesson.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.teacher.lesson.base.BaseMvpActivity;
import com.valmeren.teacher.lesson.bean.AppointBean;
import com.valmeren.teacher.lesson.bean.AppointDayItemBean;
import com.valmeren.teacher.lesson.bean.TeacherBean;
import com.valmeren.teacher.lesson.presenter.AppointPresenter;
import com.valmeren.teacher.common.LoadingDialog;
import com.valmeren.teacher.lesson.view.AppointView;
import com.valmeren.teacher.lesson.views.AppointScheduleView;
import com.valmeren.teacher.user.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.teacher.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AppointActivity extends BaseMvpActivity<AppointView, AppointPresenter> implements AppointView, OnRefreshListener {
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.scheduleView)
    AppointScheduleView scheduleView;
    @BindView(R.id.mAppoint_change_week)
    TextView mAppointChangeWeek;
    @BindView(R.id.mAppointPrice)
    TextView mAppointPrice;
    @BindView(R.id.mConfirm_order_tv)
    TextView mConfirmOrderTv;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;

    /**
     * Only 0 or 1: selects which of the two seven-day windows the schedule shows; onClick flips
     * it.
     */
    private int currentWeekIndex = 0;//当前周索引
    /**
     * Minimum price as received from getMinCourseMoney; until it arrives, "0" is used in
     * updateAppoint's check.
     */
    private String mMinCourseMoney = "0";
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_appoint);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        initAdapter();
        mSeriesNoSale.setText("排课");
        // Runs the three initial requests; the same method serves pull-to-refresh and the reload
        // after a successful save.
        requestData();

        // Only pull-to-refresh is enabled, and it reloads everything through onRefresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void requestData() {
        // A single loading dialog covers three separate presenter requests.
        showProgress();
        mPresenter.getTeacherAppointList();
        mPresenter.getTeacherInfo();
        mAppointPrice.clearFocus();
        mPresenter.getMinCourseMoney();
    }


    private void initAdapter() {

    }

    @Override
    protected void initData() {

    }

    /**
     * mHeader_right_tv is bound to this handler, but the switch has no case for it, so its click
     * does nothing here.
     */
    @OnClick({R.id.mAppoint_change_week, R.id.mConfirm_order_tv,R.id.mGobackImg,R.id.mHeader_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mConfirm_order_tv:
                updateAppoint();
                break;
            case R.id.mAppoint_change_week:
                if (currentWeekIndex == 0){
                    currentWeekIndex = 1;
                }else {
                    currentWeekIndex = 0;
                }
                // The label and the schedule view are updated together so they always agree on the
                // shown window.
                setChangeWeekText();
                scheduleView.setWeekIndex(currentWeekIndex);
                ToastUtil.customMsgToastShort(this,"已切换");
                break;
           case R.id.mGobackImg:
                checkModify();
                break;


        }
    }

    /**
     * Validates before sending. An empty field, text that is not an integer such as "12.5", or a
     * price below the minimum (for example 40 when the minimum is "50") each show a toast and
     * return; otherwise the presenter receives the selected slots and the price.
     */
    private void updateAppoint() {
        String priceStr = mAppointPrice.getText().toString();
        Integer lessonPrice = 0;
        if (priceStr.length() == 0 ){
            ToastUtil.customMsgToastShort(this, "课时费不能为空");
            return;
        }else {
            try {
                lessonPrice = Integer.parseInt(priceStr);
                if (lessonPrice < Integer.parseInt(mMinCourseMoney)) {
                    ToastUtil.customMsgToastShort(this, "课时费不得低于" + mMinCourseMoney + "元/25分钟");
                    return;
                }
            }catch (NumberFormatException e){
                ToastUtil.customMsgToastShort(this, "课时费格式不正确");
                return;
            }
        }

        List<AppointDayItemBean> selectedAppointList = scheduleView.getSelectedAppointList();
        // When the schedule view returns null, nothing is sent and no dialog is shown.
        if (selectedAppointList != null) {
            showProgress();
            mPresenter.updateAppoint(selectedAppointList,lessonPrice);
        }
    }

    private void setChangeWeekText() {
        // The label names the window the next tap switches to: at index 1 it offers the previous
        // seven days, at index 0 the next seven.
        mAppointChangeWeek.setText(currentWeekIndex > 0 ? "前七天" : "后七天");
    }

    @Override
    protected AppointPresenter createPresenter() {
        return new AppointPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("约课页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("约课页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在加载...", false);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();
    }

    List<AppointBean> selectedAppointList;

    @Override
    public void getTeacherAppointList(SonznResponseBase<List<AppointBean>> data) {
        // Stops the pull-to-refresh spinner and scrolls back to the top after the new schedule is
        // set.
        mRefreshLayout.finishRefresh();
        scheduleView.setAppointData(data.getResultData());
        scrollView.scrollTo(0,0);
    }

    @Override
    public void getTeacherInfo(SonznResponseBase<TeacherBean> data) {
        TeacherBean teacherBean = data.getResultData();
        if (teacherBean != null) {
            // A null price leaves the field empty, so the hint with the minimum amount shows
            // instead.
            mAppointPrice.setText(teacherBean.getLessonPrice()==null?"":String.valueOf(teacherBean.getLessonPrice()));
        }
    }

    @Override
    public void updateAppoint(int code, Object msg) {
        // A result of 0 reloads all data; 92009 shows the message from the server, and any other
        // code is appended to the failure text.
        if (code == 0) {//成功
            ToastUtil.customMsgToastShort(this, "排课成功");
            requestData();
        } else if (code == 91000){
            ToastUtil.customMsgToastShort(this, "排课失败,课程状态冲突");
        }else if (code == 92009){
            ToastUtil.customMsgToastShort(this, msg.toString());
        }else {
            ToastUtil.customMsgToastShort(this, "排课失败"+code);
        }
    }

    @Override
    public void getMinCourseMoney(String minCourseMoney) {
        mMinCourseMoney = minCourseMoney;
        // The hint shows the minimum that updateAppoint enforces.
        mAppointPrice.setHint("最低金额"+mMinCourseMoney+"元");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same unsaved-changes check as the back button.
        checkModify();

    }

    private ConfirmDialog confirmDialog;

    /**
     * Finishes at once if the schedule is unchanged. Otherwise it finishes only when the dialog is
     * confirmed, so dismissing the dialog keeps the edits on screen.
     */
    private void checkModify() {
        if (scheduleView.checkIsModified()) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.show(R.string.confirm_appoint, new ConfirmDialog.IConfirmCallback() {
                @Override
                public void onConfirm() {
                    confirmDialog.dismiss();
                    finish();
                }
            });
        } else {
            finish();
        }
    }

}
