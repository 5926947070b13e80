/*
 * Shows the detail screen for one course. It reads the course id from the launch intent, fetches
 * the detail through CourseApi and binds the returned entity to the layout. The click handlers
 * open the sign-in, homework list or homework assignment screens, using data from the last
 * successful fetch. When the sign-in or homework screen returns OK, the detail is fetched again.
 * The "is_sign" flag from a sign-in result is kept and handed back to this screen's own caller
 * when it finishes.
 */
package com.valmeren.teacher.course;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.network.CourseApi;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityCourseDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends BaseActivity implements RetryCallback {

    /**
     * Intent key written by both launch overloads and read back in onCreate.
     */
    private static final String EXTRA_COURSE_ID = "course_id";
    /**
     * These request codes are matched in onActivityResult. Code 1 records the sign flag and
     * refetches; code 2 only refetches.
     */
    public static final int REQUEST_CODE_TEACHER_SIGNIN = 1;
    public static final int REQUEST_CODE_HOMEWORK = 2;

    private int mCourseId;
    private ActivityCourseDetailBinding mCourseDetailBinding;
    /**
     * Last successful response. It is null until the first onSuccess, and the click handlers read
     * entity and courseStudents from it.
     */
    private CourseDetailBean mCourseDetail;
    /**
     * Holds the latest "is_sign" value from a sign-in result; finish() reports it to the caller
     * only when true.
     */
    private boolean mIsSigned;

    /**
     * The result is delivered to the given activity's onActivityResult under requestCode.
     */
    public static void launch(Activity activity, int courseId, int requestCode) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starting through the fragment routes the result to the fragment's onActivityResult rather
     * than its host activity's.
     */
    public static void launch(Fragment fragment, int courseId, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), CourseDetailActivity.class);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 marks a missing extra, so the screen closes before any layout is set or request is
        // made.
        mCourseId = getIntent().getIntExtra(EXTRA_COURSE_ID, -1);
        if (mCourseId == -1) {
            finish();
            return;
        }
        mCourseDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_course_detail);
        // With this activity as presenter, the layout can call the public click handlers and
        // onRetryClicked.
        mCourseDetailBinding.setPresenter(this);
        requestCourseDetailData();
        UmengEvent.courseDetail(1);
    }

    private void requestCourseDetailData() {
        manageRequestHandle(CourseApi.courseDetail(mCourseId,
                new ShowLoadingRH<CourseDetailBean>(this) {
                    @Override
                    public void onSuccess(CourseDetailBean data) {
                        mCourseDetail = data;
                        // Only the entity is bound to the layout; the student list stays in
                        // mCourseDetail for onHomeworkClicked.
                        mCourseDetailBinding.setData(data.entity);
                    }

                    @Override
                    public void onFailure(int status, int errorCode, String message) {
                        // Failure reveals the empty view; onRetryClicked hides it again before
                        // re-requesting.
                        mCourseDetailBinding.courseDetailEmpty.getRoot().setVisibility(View.VISIBLE);
                        showToast(message);
                    }
                }));
    }

    public void onStudentsClicked() {
        UmengEvent.courseDetail(2);
        // An empty entity in the response makes the tap do nothing.
        if (mCourseDetail == null || mCourseDetail.entity == null) return;
        // Same target and request code as onSigninClicked; passes whether the course already has a
        // check-in time.
        TeacherSigninActivity.launch(this, mCourseId, mCourseDetail.entity.courseTypeId,
                mCourseDetail.entity.isCheckin(), REQUEST_CODE_TEACHER_SIGNIN);
    }

    public void onSigninClicked() {
        UmengEvent.courseDetail(3);
        if (mCourseDetail == null || mCourseDetail.entity == null) return;
        TeacherSigninActivity.launch(this, mCourseId, mCourseDetail.entity.courseTypeId,
                mCourseDetail.entity.isCheckin(), REQUEST_CODE_TEACHER_SIGNIN);
    }

    public void onHomeworkClicked() {
        UmengEvent.courseDetail(4);
        if (mCourseDetail == null || mCourseDetail.entity == null) return;
        // Existing homework opens the list filtered by the entity id with type code 0, which
        // CourseHomeworkActivity treats as a course id.
        if (mCourseDetail.entity.homeWorkCount > 0) {
            CourseHomeworkActivity.launch(this, mCourseDetail.entity.id, REQUEST_CODE_HOMEWORK, 0);
        } else {
            if (mCourseDetail.entity == null) return;
            List<CourseStudentBean> students = mCourseDetail.courseStudents;
            // No students means there is nobody to assign to, so nothing opens.
            if (students.isEmpty()) return;
            // Every student goes into selected and unselected stays empty; for example, 3 students
            // give 3 selected and 0 unselected.
            List<CourseStudentBean> selected = new ArrayList<>(students.size());
            List<CourseStudentBean> unselected = new ArrayList<>(students.size());
            for (int i = 0; i < students.size(); i++) {
                selected.add(students.get(i));
            }
            // Uses request code 1, so an OK result here runs the sign-in branch of
            // onActivityResult, reading "is_sign" and refetching.
            AssignHomeworkActivityV2.launch(this, mCourseDetail.entity.courseTypeId, selected, unselected, REQUEST_CODE_TEACHER_SIGNIN);
        }
    }

    @Override
    public void onRetryClicked() {
        // The view is hidden first so a new failure can show it again.
        mCourseDetailBinding.courseDetailEmpty.getRoot().setVisibility(View.GONE);
        requestCourseDetailData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK counts. Missing data keeps the previous flag, but the detail is still
        // refetched.
        if (requestCode == REQUEST_CODE_TEACHER_SIGNIN) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    mIsSigned = data.getBooleanExtra("is_sign", false);
                }
                requestCourseDetailData();
            }
        } else if (requestCode == REQUEST_CODE_HOMEWORK && resultCode == RESULT_OK) {
            requestCourseDetailData();
        } else {
            // Unmatched codes, and non-OK homework results, fall through to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        // Without a sign-in the result is left unset, so the caller sees the default canceled
        // result.
        if (mIsSigned) {
            Intent data = new Intent();
            data.putExtra("is_sign", true);
            setResult(RESULT_OK, data);
        }
        super.finish();
    }
}
