/*
 * Lets the user create a new schedule entry or edit an existing one; edit mode applies only when a
 * schedule bean arrives in the launching intent. onCreate picks a layout from the student/teacher
 * flag and binds the views. initialDateTime then fills the start and end date and time fields,
 * from the bean or from the current clock, and renderDateTime writes them into the labels. The
 * weekday and time dialogs change those same fields and render again. Save validates the input,
 * formats both timestamps as "yyyy-MM-dd HH:mm:00" strings and sends an update or a save request,
 * closing the screen on success.
 */
package com.valmeren.student.lib.biz.course;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.R2;
import com.valmeren.student.lib.base.BaseActivity;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.ScheduleDetailBean;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AddScheduleActivity extends BaseActivity {

    /**
     * Default gap between a newly chosen start time and the end time derived from it.
     */
    private static final int AUTO_RISE_MINUTES = 20;//自定增加的时间长度 分钟
    /**
     * Weekday labels indexed Monday=0 through Sunday=6; week and originWeek are indexes into this
     * array.
     */
    private static String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    @BindView(R2.id.btn_back) ImageButton btnBack;
    @BindView(R2.id.btn_tool_bar_more) ImageButton btnToolBarMore;
    @BindView(R2.id.et_schedule_subject) EditText etScheduleSubject;
    @BindView(R2.id.et_schedule_content) EditText etScheduleContent;
    @BindView(R2.id.tv_tool_bar_title) TextView tvToolBarTitle;
    @BindView(R2.id.tv_schedule_start_date) TextView tvScheduleStartDate;
    @BindView(R2.id.tv_schedule_end_date) TextView tvScheduleEndDate;
    @BindView(R2.id.tv_schedule_start_time) TextView tvScheduleStartTime;
    @BindView(R2.id.tv_schedule_end_time) TextView tvScheduleEndTime;

    //日程信息
    private ScheduleDetailBean scheduleDetailBean;
    /**
     * Chooses the student or teacher layout and save icon; it is read in onCreate and is true when
     * the extra is absent.
     */
    private boolean isStudnet;
    /**
     * The start and end month fields are 1-based (January = 1), so each read from or write to
     * Calendar adds or subtracts one.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int startHour;
    private int startMinute;

    private int endYear;
    private int endMonth;
    private int endDay;
    private int endHour;
    private int endMinute;
    /**
     * Weekday of the start date as an index into WEEK (0 = Monday).
     */
    private int week;
    /**
     * Reset to week after each shift, so the next pick is measured from the last weekday applied,
     * not the first one.
     */
    private int originWeek;//原始星期,用来标记是否进行日历日顺延

    /**
     * Pass null to create a new entry or an existing bean to edit it; onCreate reads both extras
     * back under the same keys.
     */
    public static void navigationTo(Context context, ScheduleDetailBean scheduleDetailBean, boolean isStudnet) {
        Intent intent = new Intent(context, AddScheduleActivity.class);
        intent.putExtra("schedule", scheduleDetailBean);
        intent.putExtra("isStudnet", isStudnet);
        context.startActivity(intent);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isStudnet = getIntent().getBooleanExtra("isStudnet", true);
        if (isStudnet) {
            setContentView(R.layout.lib_schedult_add);
        } else {
            setContentView(R.layout.lib_schedult_add_teacher);
        }
        ButterKnife.bind(this);
        // A null "schedule" extra reads back as null, which puts the screen in add mode.
        scheduleDetailBean = (ScheduleDetailBean) getIntent().getExtras().getSerializable("schedule");
        tvToolBarTitle.setText(isEditSchedule() ? "编辑日程" : "添加日程");
        // initialDateTime must run before renderDateTime, because renderDateTime indexes WEEK with
        // week.
        initialView();
        initialDateTime();
        renderDateTime();

        // Only the text fields are filled here; the date and time fields were already set by
        // initialDateTime.
        if (scheduleDetailBean != null) {
            etScheduleSubject.setText(scheduleDetailBean.getEntity().getTitle());
            etScheduleContent.setText(scheduleDetailBean.getEntity().getInfo());
        }
    }

    private boolean isEditSchedule() {
        return scheduleDetailBean != null;
    }

    private void initialView() {
        if (isStudnet) {
            btnToolBarMore.setImageResource(R.drawable.icon_save);
        } else {
            btnToolBarMore.setImageResource(R.drawable.icon_save_teacher);
        }
        btnToolBarMore.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same null test as isEditSchedule to choose update or create.
     */
    @OnClick(R2.id.btn_tool_bar_more) void onClickSave() {
        if (scheduleDetailBean != null) {
            updateSchedule();
        } else {
            addSchedule();
        }
    }

    @OnClick(R2.id.btn_back) void onClickBack() {
        finish();
    }

    @OnClick(R2.id.tv_schedule_start_date) void onClickStartDate() {
        showPickDate(true);
    }

    @OnClick(R2.id.tv_schedule_start_time) void onClickStartTime() {
        showPickTime(true);
    }

    @OnClick(R2.id.tv_schedule_end_date) void onClickEndDate() {
        showPickDate(false);
    }

    @OnClick(R2.id.tv_schedule_end_time) void onClickEndTime() {
        showPickTime(false);
    }

    /**
     * Both date labels show week, the weekday of the start date; times are zero-padded, so hour 9
     * and minute 5 show as 09:05.
     */
    private void renderDateTime() {
        tvScheduleStartDate.setText(WEEK[week]);
        tvScheduleEndDate.setText(WEEK[week]);
        tvScheduleStartTime.setText(String.format(Locale.getDefault(), "%02d:%02d", startHour, startMinute));
        tvScheduleEndTime.setText(String.format(Locale.getDefault(), "%02d:%02d", endHour, endMinute));
    }

    /**
     * A weekday pick moves the start date by its distance from originWeek and copies that date to
     * the end date, leaving times unchanged. Example: originWeek 2 (Wednesday) and a pick of 0
     * (Monday) give an offset of -2. Calendar.add carries the shift across month and year
     * boundaries.
     */
    private void showPickDate(boolean isStartDate) {
        new AlertDialog.Builder(this).setTitle("选择星期").setItems(WEEK, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                week = which;
                //增加跨周日,只需对开始日期进行跨日处理
                int offect = week - originWeek;
                if (offect != 0) {
                    // The instance carries the current time of day, but only year, month and day
                    // are read back, so the hour and minute here have no effect.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, startYear);
                    calendar.set(Calendar.MONTH, startMonth - 1);
                    calendar.set(Calendar.DAY_OF_MONTH, startDay);
                    calendar.add(Calendar.DAY_OF_MONTH, offect);
                    startYear = calendar.get(Calendar.YEAR);
                    startMonth = calendar.get(Calendar.MONTH) + 1;
                    startDay = calendar.get(Calendar.DAY_OF_MONTH);

                    endYear = startYear;
                    endMonth = startMonth;
                    endDay = startDay;
                    //进行一次跨日后,清除跨日标记
                    originWeek = week;
                }
                renderDateTime();
            }
        }).show();
    }

    private void showPickTime(boolean isStartTime) {
        final TimePicker timePicker = new TimePicker(this);
        new AlertDialog.Builder(this).setView(timePicker)
            .setTitle(isStartTime ? "选择开始时间" : "选择结束时间")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    // A new start time also resets the end to start plus AUTO_RISE_MINUTES; a new
                    // end time changes only the end.
                    if (isStartTime) {
                        // getCurrentHour returns the 24-hour value 0–23 whatever the display mode.
                        startHour = timePicker.getCurrentHour();
                        startMinute = timePicker.getCurrentMinute();
                        // The end time is carried into the next hour without a day rollover. For
                        // example, 23:50 gives an end hour of 0, and 10:45 gives 11:05.
                        if (startMinute + AUTO_RISE_MINUTES >= 60) {
                            endHour = (startHour + 1) % 24;
                            endMinute = (startMinute + AUTO_RISE_MINUTES - 60);
                        } else {
                            endHour = startHour;
                            endMinute = (startMinute + AUTO_RISE_MINUTES);
                        }
                    } else {
                        endHour = timePicker.getCurrentHour();
                        endMinute = timePicker.getCurrentMinute();
                    }
                    renderDateTime();
                }
            })
            .setNegativeButton("取消", null)
            .show();
    }

    /**
     * Same validation and timestamp format as addSchedule, but calls scheduleUpdate with the id of
     * the existing entity.
     */
    private void updateSchedule() {
        String subject = etScheduleSubject.getText().toString();
        String content = etScheduleContent.getText().toString();

        // checkValidate returns true when the input is rejected and has already shown the toast.
        if (checkValidate(subject, content)) return;

        // Example: hour 9 and minute 5 give a time part of 09:05:00; the seconds are always 00.
        String startTime =
            String.format(Locale.getDefault(), "%d-%02d-%02d %02d:%02d:00", startYear, startMonth, startDay, startHour,
                startMinute);
        String endTime =
            String.format(Locale.getDefault(), "%d-%02d-%02d %02d:%02d:00", endYear, endMonth, endDay, endHour,
                endMinute);
        // The dialog is dismissed in onComplete or onError.
        showLoadingDialog();
        RetrofitClient.getInstance()
            .getServiceApi()
            .scheduleUpdate(scheduleDetailBean.getEntity().getId(), subject, content, startTime, endTime, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new BaseSubscriber<ResponseBase>() {
                @Override public void onComplete() {
                    dismissLoadingDialog();
                }

                @Override protected void onSuccess(ResponseBase responseBase) {
                    // Skips the toast and finish when the bound view has become null by the time
                    // the response arrives.
                    if (etScheduleContent == null) return;
                    ToastUtil.customToastLong(getApplicationContext(), "修改成功");
                    finish();
                }

                @Override protected void onError(String code, String msg) {
                    dismissLoadingDialog();
                }
            });
    }

    /**
     * Differs from updateSchedule only in calling scheduleSave without an id and in the success
     * message.
     */
    private void addSchedule() {
        String subject = etScheduleSubject.getText().toString();
        String content = etScheduleContent.getText().toString();

        if (checkValidate(subject, content)) return;

        String startTime =
            String.format(Locale.getDefault(), "%d-%02d-%02d %02d:%02d:00", startYear, startMonth, startDay, startHour,
                startMinute);
        String endTime =
            String.format(Locale.getDefault(), "%d-%02d-%02d %02d:%02d:00", endYear, endMonth, endDay, endHour,
                endMinute);
        showLoadingDialog();
        RetrofitClient.getInstance()
            .getServiceApi()
            .scheduleSave(subject, content, startTime, endTime, null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new BaseSubscriber<ResponseBase>() {
                @Override public void onComplete() {
                    dismissLoadingDialog();
                }

                @Override protected void onSuccess(ResponseBase responseBase) {
                    if (etScheduleContent == null) return;
                    ToastUtil.customToastLong(getApplicationContext(), "添加成功");
                    finish();
                }

                @Override protected void onError(String code, String msg) {
                    dismissLoadingDialog();
                }
            });
    }

    /**
     * Returns true when the input is invalid, so callers stop. Only hours and minutes are
     * compared, not dates. Example: 10:45 to 11:05 passes, while 10:45 to 10:45 fails because
     * equal times are rejected.
     */
    private boolean checkValidate(String subject, String content) {
        if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(content)) {
            ToastUtil.customToastLong(this, "请输入内容");
            return true;
        }
        // An end hour wrapped to 0 by the automatic carry fails this check.
        if (startHour > endHour) {
            ToastUtil.customToastLong(this, "结束时间需要大于开始时间");
            return true;
        } else if (startHour == endHour) {
            if (startMinute >= endMinute) {
                ToastUtil.customToastLong(this, "结束时间需要大于开始时间");
                return true;
            }
        }
        return false;
    }

    /**
     * Edit mode parses the bean's start and end strings. Add mode starts now and ends
     * AUTO_RISE_MINUTES later.
     */
    private void initialDateTime() {
        Calendar calendar = Calendar.getInstance();
        if (scheduleDetailBean != null) {
            calendar.setTime(parseDate(scheduleDetailBean.getEntity().getStartTm()));
            startYear = calendar.get(Calendar.YEAR);
            startMonth = calendar.get(Calendar.MONTH) + 1;//Month从0开始
            startDay = calendar.get(Calendar.DAY_OF_MONTH);
            startHour = calendar.get(Calendar.HOUR_OF_DAY);
            startMinute = calendar.get(Calendar.MINUTE);

            calendar.setTime(parseDate(scheduleDetailBean.getEntity().getEndTm()));
            endYear = calendar.get(Calendar.YEAR);
            endMonth = calendar.get(Calendar.MONTH) + 1;//Month从0开始
            endDay = calendar.get(Calendar.DAY_OF_MONTH);
            endHour = calendar.get(Calendar.HOUR_OF_DAY);
            endMinute = calendar.get(Calendar.MINUTE);
            // Back to the start, so week below is the start date's weekday.
            calendar.setTime(parseDate(scheduleDetailBean.getEntity().getStartTm()));
        } else {
            startYear = calendar.get(Calendar.YEAR);
            startMonth = calendar.get(Calendar.MONTH) + 1;//Month从0开始
            startDay = calendar.get(Calendar.DAY_OF_MONTH);

            // The end date is copied from the start date before the minute shift, and the shift
            // below sets only endHour and endMinute, so the end date stays equal to the start date
            // even when 23:50 becomes 00:10.
            endYear = startYear;
            endMonth = startMonth;
            endDay = startDay;

            startHour = calendar.get(Calendar.HOUR_OF_DAY);
            startMinute = calendar.get(Calendar.MINUTE);
            calendar.add(Calendar.MINUTE, AUTO_RISE_MINUTES);//增加AUTO_RISE_MINUTES
            endHour = calendar.get(Calendar.HOUR_OF_DAY);
            endMinute = calendar.get(Calendar.MINUTE);
            // Back to the start, so week below is the start date's weekday.
            calendar.add(Calendar.MINUTE, -AUTO_RISE_MINUTES);
        }

        week = calendar.get(Calendar.DAY_OF_WEEK);//DAY_OF_WEEK以周日为1,转换为以周一为0的数组下标
        // Example: Sunday (1) becomes 6, Monday (2) becomes 0 and Saturday (7) becomes 5.
        if (week == 1) {
            week = 6;
        } else {
            week -= 2;
        }
        // originWeek begins equal to week, so no date shift happens until a different weekday is
        // picked.
        originWeek = week;
    }

    /**
     * Reads fixed character positions, so the string needs four year digits, then single
     * separators at indexes 4, 7, 10 and 13. A shorter string throws
     * StringIndexOutOfBoundsException and non-digits throw NumberFormatException. The Date
     * constructor takes the year minus 1900 and a 0-based month, and is read in the default time
     * zone.
     */
    private Date parseDate(String dateStr) {
        int year = Integer.valueOf(dateStr.substring(0, 4));
        int month = Integer.valueOf(dateStr.substring(5, 7)) - 1;//Month从0开始,所以减一
        int day = Integer.valueOf(dateStr.substring(8, 10));
        int hour = Integer.valueOf(dateStr.substring(11, 13));
        int minute = Integer.valueOf(dateStr.substring(14, 16));
        return new Date(year - 1900, month, day, hour, minute);
    }
}
