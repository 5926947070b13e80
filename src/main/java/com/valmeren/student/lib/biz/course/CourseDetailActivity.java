/*
 * Shows one course's subject, time range and teacher. onCreate picks the student or teacher layout
 * from the "isStudent" extra, binds the views and at once requests the detail for the "id" extra.
 * The response fills the three text views on the main thread, and the loading dialog shown before
 * the request is dismissed on completion or error.
 */
package com.valmeren.student.lib.biz.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.R2;
import com.valmeren.student.lib.base.BaseActivity;
import com.valmeren.student.lib.beans.CourseDetailBean;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseDetailActivity extends BaseActivity {

    @BindView(R2.id.lib_button_back) ImageButton libButtonBack;
    @BindView(R2.id.lib_toolBarTitle) TextView libToolBarTitle;
    @BindView(R2.id.lib_tool_bar_more) ImageButton libToolBarMore;
    @BindView(R2.id.tv_subject) TextView tvSubject;
    @BindView(R2.id.tv_time) TextView tvTime;
    @BindView(R2.id.tv_teacher) TextView tvTeacher;
    @BindView(R2.id.lib_tool_bar_delete) ImageButton libToolBarDelete;

    /**
     * onCreate reads the "id" and "isStudent" extras back under these same keys.
     */
    public static void navigationTo(Context context, long scheduleId, boolean isStudent) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("id", scheduleId);
        intent.putExtra("isStudent", isStudent);
        context.startActivity(intent);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isStudent = getIntent().getBooleanExtra("isStudent", true);
        if (isStudent) {
            setContentView(R.layout.lib_course_detail);
        } else {
            setContentView(R.layout.lib_course_detail_teacher);
        }
        ButterKnife.bind(this);
        libToolBarTitle.setText("课程详情");
        // getLong returns 0 when no "id" extra is present.
        loadCourseDetail(getIntent().getExtras().getLong("id"));
    }

    @OnClick(R2.id.lib_button_back) void onClickBack() {
        finish();
    }

    private void loadCourseDetail(long id) {
        showLoadingDialog();
        RetrofitClient.getInstance()
                .getServiceApi()
                .getCourseDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<ResponseBase<CourseDetailBean>>() {
                    @Override protected void onSuccess(ResponseBase<CourseDetailBean> courseDetailBean) {
                        // Skips rendering when the bound views are null by the time the response
                        // arrives.
                        if (tvSubject == null) return;
                        tvSubject.setText(courseDetailBean.getData().getWeekCourse().getCourseType());
                        String startTime = courseDetailBean.getData().getWeekCourse().getStartTm();
                        // Keeps the text after 'T' minus its last three characters, so a value
                        // ending in "T08:30:00" yields "08:30". With no 'T', indexOf returns -1
                        // and the substring starts at index 0.
                        String startDate =
                                startTime.substring(startTime.indexOf("T") + 1, startTime.length() - 3);
                        String endTime = courseDetailBean.getData().getWeekCourse().getEndTm();
                        String endDate = endTime.substring(endTime.indexOf("T") + 1, endTime.length() - 3);
                        // For example "08:30 ~ 09:15".
                        tvTime.setText(String.format("%s ~ %s", startDate, endDate));
                        tvTeacher.setText(courseDetailBean.getData().getWeekCourse().getTeacherName());
                    }

                    // On error only the dialog is closed, and the views keep their layout
                    // defaults.
                    @Override protected void onError(String code, String msg) {
                        dismissLoadingDialog();
                    }

                    @Override public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }
}
