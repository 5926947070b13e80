/*
 * Shows one schedule entry fetched by id and lets the user edit or delete it, with different
 * controls depending on a student/teacher flag. navigationTo puts the id and flag into the intent;
 * onCreate reads the flag, picks a layout and wires the edit and delete controls, and onResume
 * loads the entry from the service on every return to the screen. The loaded bean is kept in
 * scheduleDetailBean, and the edit actions hand it to AddScheduleActivity, so editing does nothing
 * until a load has succeeded. Deleting is confirmed first (an alert for students, a bottom dialog
 * for teachers), then calls the service and finishes the activity on success.
 */
package com.valmeren.student.lib.biz.course;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeren.student.lib.base.BaseActivity;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.ScheduleDetailBean;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

public class ScheduleDetailActivity extends BaseActivity {

    /**
     * Monday-first: index 0 is Monday and 6 is Sunday; loadScheduleInfo converts Calendar's
     * Sunday-first day numbers into this index.
     */
    private static String[] WEEK = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @BindView(R.id.libToolBarTitle) TextView titleBar;
    @BindView(R.id.tv_subject) TextView tvSubject;
    @BindView(R.id.tv_context) TextView tvContext;
    @BindView(R.id.tv_time) TextView tvTime;
    /**
     * Found by findViewById only in the student layout, so both stay null in teacher mode.
     */
    ImageButton btnEdit, btnDelete;
    /**
     * Teacher-only controls, found only in the teacher layout and null in student mode.
     */
    private LinearLayout mScheduleDeleteLiner;
    private LinearLayout mScheduleBianjiLiner;
    /**
     * Null until the first successful load; both edit handlers return early while it is null.
     */
    private ScheduleDetailBean scheduleDetailBean;
    /**
     * Read from the "isStudnet" extra, true when absent; selects the layout and is passed on
     * unchanged to AddScheduleActivity.
     */
    private boolean isStudnet;


    /**
     * The extra keys "id" and "isStudnet" must match the keys read back in onCreate, onResume and
     * deleteSchedule.
     */
    public static void navigationTo(Context context, long id, boolean isStudnet) {
        Intent intent = new Intent(context, ScheduleDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isStudnet", isStudnet);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView because the flag decides which layout is inflated.
        isStudnet = getIntent().getBooleanExtra("isStudnet", true);
        if(isStudnet){
            setContentView(com.valmeren.student.lib.R.layout.lib_schedule_detail);
            // The toolbar's more and delete buttons are given schedule and delete icons and act as
            // edit and delete here.
            btnEdit = findViewById(com.valmeren.student.lib.R.id.libToolBarMore);
            btnDelete = findViewById(com.valmeren.student.lib.R.id.libToolBarDelete);

            btnEdit.setImageResource(com.valmeren.student.lib.R.drawable.icon_schedule);
            btnEdit.setVisibility(View.VISIBLE);
            btnDelete.setImageResource(com.valmeren.student.lib.R.drawable.icon_delete);
            btnDelete.setVisibility(View.VISIBLE);
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (scheduleDetailBean == null) return;
                    AddScheduleActivity.navigationTo(ScheduleDetailActivity.this ,scheduleDetailBean,isStudnet);
                }
            });
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion runs only from the positive button; the negative button has no
                    // listener, so it just closes the alert.
                    new AlertDialog.Builder(ScheduleDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("删除日程？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteSchedule();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
            });
        }else{
            // Teacher mode uses row views inside the layout instead of toolbar buttons for edit
            // and delete.
            setContentView(com.valmeren.student.lib.R.layout.lib_schedule_detail_teacher);
            mScheduleDeleteLiner  = findViewById(com.valmeren.student.lib.R.id.mSchedule_delete_liner);
            mScheduleBianjiLiner = findViewById(com.valmeren.student.lib.R.id.mSchedule_bianji_liner);
            mScheduleDeleteLiner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogShow();
                }
            });
            mScheduleBianjiLiner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (scheduleDetailBean == null) return;
                    AddScheduleActivity.navigationTo(ScheduleDetailActivity.this ,scheduleDetailBean,isStudnet);
                }
            });
        }
        // Bound after whichever setContentView ran, so the @BindView fields resolve against the
        // chosen layout; both layouts must contain these ids.
        ButterKnife.bind(this);
        titleBar.setText("日程详情");
    }
    /**
     * Builds the teacher's delete sheet from item_popupwindows: the "Photo" row triggers deletion
     * and the cancel row dismisses it; touches outside do not close it.
     */
    private void dialogShow() {
        final Dialog dialog = new Dialog(this, com.valmeren.student.lib.R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(com.valmeren.student.lib.R.layout.item_popupwindows, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        TextView Photo = ((TextView) contentView.findViewById(com.valmeren.student.lib.R.id.item_popupwindows_Photo));
        TextView cancel = ((TextView) contentView.findViewById(com.valmeren.student.lib.R.id.item_popupwindows_cancel));

        Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before deleting; a successful delete finishes the whole
                // activity.
                dialog.dismiss();
                deleteSchedule();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so changes saved in the edit screen are shown when
        // the user comes back; each resume shows the loading dialog again.
        loadScheduleInfo(getIntent().getExtras().getLong("id"));
    }

    @OnClick(R.id.backImageButton)
    void onClickBack() {
        finish();
    }

    /**
     * Sends the delete request for the id from the intent; the call runs on the IO scheduler and
     * callbacks arrive on the main thread. On success it hides the loading dialog, shows a toast
     * and finishes; onComplete also hides the loading dialog.
     */
    private void deleteSchedule() {
        showLoadingDialog();
        long id = getIntent().getExtras().getLong("id");
        RetrofitClient.getInstance().getServiceApi()
                .deleteSchedule(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase responseBase) {
                        dismissLoadingDialog();
                        ToastUtil.customToastLong(getApplicationContext(), "删除成功");
                        finish();
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Fetches the entry on the IO scheduler, handles the result on the main thread, stores the
     * bean for the edit actions and fills the subject, content and time views.
     */
    private void loadScheduleInfo(long id) {
        showLoadingDialog();
        RetrofitClient.getInstance().getServiceApi()
                .getScheduleDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<ScheduleDetailBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<ScheduleDetailBean> response) {
                        // Returns without touching anything, including scheduleDetailBean, when
                        // the bound views are not there.
                        if(tvSubject == null) return;
                        scheduleDetailBean =response.getData();
                        tvSubject.setText(response.getData().getEntity().getTitle());
                        tvContext.setText(response.getData().getEntity().getInfo());
                        String startTmDate = response.getData().getEntity().getStartTm();
                        // Keeps what follows 'T' minus the last three characters, so a value
                        // ending in T08:30:00 becomes 08:30; endTm is cut the same way.
                        startTmDate = startTmDate.substring(startTmDate.indexOf("T") + 1, startTmDate.length()-3);
                        String endTmDate = response.getData().getEntity().getEndTm();
                        endTmDate = endTmDate.substring(endTmDate.indexOf("T")+1,endTmDate.length()-3);
                        // The full start string is parsed separately only to find the weekday; the
                        // displayed times come from the trimmed strings above.
                        Date startDate = parseDate(response.getData().getEntity().getStartTm());


                        Calendar c = Calendar.getInstance();
                        c.setTime(startDate);
                        // Map Calendar's Sunday-first week to the Monday-first WEEK array
                        int day = c.get(Calendar.DAY_OF_WEEK);
                        // Calendar counts Sunday=1 through Saturday=7: Sunday maps to 6, Monday
                        // (2) to 0, Saturday (7) to 5, giving a valid WEEK index.
                        if (day == 1) {
                            day = 6;
                        } else {
                            day -= 2;
                        }
                        // Produces text such as "周三 08:30 ~ 10:00"; the date itself is not shown,
                        // only the weekday.
                        tvTime.setText(String.format("%s %s ~ %s", WEEK[day], startTmDate, endTmDate));
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Reads fixed character positions of a "yyyy-MM-ddTHH:mm" prefix, ignoring seconds; a shorter
     * string throws StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
     */
    private Date parseDate(String dateTime) {
        int year = Integer.valueOf(dateTime.substring(0, 4));
        // Date months are zero-based, so "05" becomes 4.
        int month = Integer.valueOf(dateTime.substring(5, 7)) - 1;
        int day = Integer.valueOf(dateTime.substring(8, 10));
        int hour = Integer.valueOf(dateTime.substring(11, 13));
        int minute = Integer.valueOf(dateTime.substring(14, 16));
        // The deprecated Date constructor takes years since 1900 and reads the fields in the
        // default time zone.
        return new Date(year - 1900, month, day, hour, minute);
    }
}
