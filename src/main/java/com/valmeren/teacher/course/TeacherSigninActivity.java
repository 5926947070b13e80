/*
 * Shows the students of one course in a multi-choice list, lets the teacher pick some of them to
 * comment on or give homework to, and signs the teacher in once every student is graded. onCreate
 * reads the course id, course type id and sign state from the launch intent, then asks mPageLoader
 * to refresh. The loader gets its network requests from onPageRequest, and on success every row
 * starts checked. The comment and homework buttons split the list into checked and unchecked
 * students and open child screens for a result. The sign-in request reports back to the caller
 * through setResult before the activity finishes.
 */
package com.valmeren.teacher.course;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.network.CourseApi;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.utils.NetUtils;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityTeacherSigninBinding;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TeacherSigninActivity extends BaseActivity implements RetryCallback,
        PageLoader.PageRequestImpl, AdapterView.OnItemClickListener {

    /**
     * Public key used twice: launch writes the caller's sign state under it, and a successful
     * signin() writes true under it in the result intent.
     */
    public static final String EXTRA_IS_SIGN = "is_sign";

    /**
     * Private keys, so launch is the only way a caller can supply the course ids.
     */
    private static final String EXTRA_COURSE_ID = "course_id";
    private static final String EXTRA_COURSE_TYPE_ID = "course_type_id";

    /**
     * Request codes passed to the child screens and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_COMMENT_STUDENT = 1;
    public static final int REQUEST_CODE_ADD_HOMEWORK = 2;

    private ActivityTeacherSigninBinding mSigninBinding;
    private CourseStudentAdapter mStudentAdapter;

    private int mCourseId;
    private int mCourseTypeId;
    private boolean mIsSign;
    /**
     * Set only by a successful REQUEST_CODE_ADD_HOMEWORK result; finish() then returns RESULT_OK
     * to the caller.
     */
    private boolean mIsAddHomework;//作业是否追加过

    private PageLoader<CourseStudentBean> mPageLoader;

    /**
     * Starts the screen for a result, so the caller hears about both a sign-in and added homework.
     */
    public static void launch(Activity activity, int courseId, int courseTypeId,
                              boolean isSign, int requestCode) {
        Intent intent = new Intent(activity, TeacherSigninActivity.class);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        intent.putExtra(EXTRA_COURSE_TYPE_ID, courseTypeId);
        intent.putExtra(EXTRA_IS_SIGN, isSign);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 means the course id extra is missing; the screen finishes before any layout is built,
        // and the return stops the rest of setup.
        mCourseId = getIntent().getIntExtra(EXTRA_COURSE_ID, -1);
        if (mCourseId == -1) {
            finish();
            return;
        }
        // Not checked for -1; the value goes unchanged to the adapter and to the homework screen.
        mCourseTypeId = getIntent().getIntExtra(EXTRA_COURSE_TYPE_ID, -1);
        mIsSign = getIntent().getBooleanExtra(EXTRA_IS_SIGN, false);

        mSigninBinding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_signin);
        mSigninBinding.setPresenter(this);
        mStudentAdapter = new CourseStudentAdapter(this, mCourseTypeId);
        mSigninBinding.courseStudentList.setAdapter(mStudentAdapter);
        mSigninBinding.courseStudentList.setOnItemClickListener(this);

        // The anonymous TypeToken subclass keeps the full generic type, so the page can be parsed
        // into PageBean<CourseStudentBean> and not a raw PageBean.
        Type type = new TypeToken<PageBean<CourseStudentBean>>() {
        }.getType();
        mPageLoader = new PageLoader<>(type, -1, this);

        // With no network the error view and its retry button appear instead of a request;
        // onRetryClicked checks the network again.
        if (NetUtils.hasNetwork(this)) {
            loadingStudentsData();
        } else {
            showErrorView();
            showToast(R.string.network_not_available);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause, so the analytics start
        // and end pair up.
        MobclickAgent.onPageStart("老师签到页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("老师签到页");
        MobclickAgent.onPause(this);
    }

    /**
     * If every row is checked, all rows are unchecked and the button reads "全选". Otherwise all
     * rows are checked, even when only some were. For example, 3 of 5 checked gives 5 of 5, and
     * the button reads "取消全选".
     */
    public void onSelectAllClicked(View view) {
        if (mSigninBinding.courseStudentList.getCheckedItemCount() == mStudentAdapter.getCount()) {
            for (int i = 0; i < mStudentAdapter.getCount(); i++) {
                mSigninBinding.courseStudentList.setItemChecked(i, false);
            }
            mSigninBinding.teacherSigninTitlebar.setRightBtn1Text("全选");
        } else {
            for (int i = 0; i < mStudentAdapter.getCount(); i++) {
                mSigninBinding.courseStudentList.setItemChecked(i, true);
            }
            mSigninBinding.teacherSigninTitlebar.setRightBtn1Text("取消全选");
        }
    }

    private void loadingStudentsData() {
        // On success the adapter's data is replaced and every row is checked by default, so the
        // title button has to read "取消全选".
        mPageLoader.refresh(new ShowLoadingRH<PageBean<CourseStudentBean>>(this) {
            @Override
            public void onSuccess(PageBean<CourseStudentBean> bean) {
                mStudentAdapter.setData(bean.getList());
                // A homework count above zero switches the side icon to its appended form.
                updateWorkImgState(bean.getomeWorkCount());
                for (int i = 0; i < mStudentAdapter.getCount(); i++) {
                    mSigninBinding.courseStudentList.setItemChecked(i, true);
                }
                mSigninBinding.teacherSigninTitlebar.setRightBtn1Text("取消全选");

                // An empty result leaves the check loop doing nothing and shows the empty view
                // without a retry button.
                if (mStudentAdapter.isEmpty()) {
                    showEmptyView();
                }
            }

            @Override
            public void onFailure(int statusCode, int errorCode, String msg) {
                showErrorView();
                showToast(msg);
            }
        });
    }

    public void onCommentClicked() {
        // The analytics event is sent before the guards, so it is counted even when the click does
        // nothing.
        UmengEvent.teacherSign(2);
        if (mStudentAdapter.isEmpty()) {
            return;
        }

        if (mSigninBinding.courseStudentList.getCheckedItemCount() < 1) {
            showToast("请选择未点评学生");
            return;
        }

        // Rows are split by position, and the order of the adapter list is kept. A position that
        // was never checked reads false, so it goes to the unchecked list. Both lists are sized to
        // the full count, because either one may end up holding every student.
        SparseBooleanArray checkedItemPositions = mSigninBinding
                .courseStudentList.getCheckedItemPositions();
        List<CourseStudentBean> students = mStudentAdapter.getDataList();
        List<CourseStudentBean> checkedStudents = new ArrayList<>(students.size());
        List<CourseStudentBean> unCheckedStudents = new ArrayList<>(students.size());
        for (int i = 0; i < students.size(); i++) {
            CourseStudentBean student = students.get(i);
            if (checkedItemPositions.get(i)) {//checked
                checkedStudents.add(student);
            } else {
                unCheckedStudents.add(student);
            }
        }

        // The child screen gets both groups; a RESULT_OK coming back only redraws the rows.
        CommentStudentActivity.launch(this, checkedStudents, unCheckedStudents,
                REQUEST_CODE_COMMENT_STUDENT);
    }

    public void onHomeworkClicked() {
        // Uses the same empty-list guard, at-least-one-checked guard and checked/unchecked split
        // as onCommentClicked, but opens the homework screen with the course type id.
        UmengEvent.teacherSign(3);
        if (mStudentAdapter.isEmpty()) {
            return;
        }

        if (mSigninBinding.courseStudentList.getCheckedItemCount() < 1) {
            showToast("请选择需要布置作业的学生");
            return;
        }

        SparseBooleanArray checkedItemPositions = mSigninBinding
                .courseStudentList.getCheckedItemPositions();
        List<CourseStudentBean> students = mStudentAdapter.getDataList();
        List<CourseStudentBean> checkedStudents = new ArrayList<>(students.size());
        List<CourseStudentBean> unCheckedStudents = new ArrayList<>(students.size());
        for (int i = 0; i < students.size(); i++) {
            CourseStudentBean student = students.get(i);
            if (checkedItemPositions.get(i)) {//选中的学生
                checkedStudents.add(student);
            } else {
                unCheckedStudents.add(student);
            }
        }

        // A RESULT_OK from this screen marks homework as added and changes the icon.
        AssignHomeworkActivityV2.launch(this, mCourseTypeId, checkedStudents, unCheckedStudents,
                REQUEST_CODE_ADD_HOMEWORK);
    }

    public void onSigninClicked() {
        // Sign-in is refused when the list is empty or the teacher has already signed in. mIsSign
        // comes from the launch extra or from an earlier successful request.
        UmengEvent.teacherSign(1);
        if (mStudentAdapter.isEmpty()) {
            return;
        }
        if (mIsSign) {
            showToast("你已经签到");
        } else {
            //检查是否都点评过
            List<CourseStudentBean> dataList = mStudentAdapter.getDataList();
            // One student with no grade is enough to stop with a toast; the dialog opens only when
            // every student is graded.
            for (CourseStudentBean student : dataList) {
                if (!student.isGraded()) {
                    showToast("请先点评所有学生");
                    return;
                }
            }

            SigninDialog.show(this);
        }
    }

    /**
     * 老师签到
     */
    public void signin() {
        // The request handle goes to manageRequestHandle. On success the sign state becomes true,
        // the result intent carries EXTRA_IS_SIGN true, and the activity finishes.
        manageRequestHandle(CourseApi.teacherSignin(mCourseId, new ShowLoadingRH<Void>(this) {
            @Override
            public void onSuccess(Void aVoid) {
                mIsSign = true;
                showToast("签到成功！");
                Intent intent = new Intent();
                intent.putExtra(EXTRA_IS_SIGN, true);
                setResult(RESULT_OK, intent);
                TeacherSigninActivity.super.finish();
            }

            @Override
            public void onFailure(int statusCode, int errorCode, String msg) {
                showToast(msg);
            }
        }));
    }

    @Override
    public void onRetryClicked() {
        if (NetUtils.hasNetwork(this)) {
            // The empty or error overlay is hidden before reloading, so the list shows again when
            // new data arrives.
            mSigninBinding.courseStudentEmpty.getRoot().setVisibility(View.GONE);
            loadingStudentsData();
        } else {
            showToast(R.string.network_not_available);
        }
    }

    @Override
    public RequestHandle onPageRequest(int page, int pageSize, ResponseHandler handler) {
        RequestHandle requestHandle = CourseApi.courseStudentList(mCourseId, page, pageSize,
                handler);
        manageRequestHandle(requestHandle);
        return requestHandle;
    }

    /**
     * The retry button is made invisible because an empty list is a valid answer; the error view
     * below makes it visible.
     */
    private void showEmptyView() {
        mSigninBinding.courseStudentEmpty.emptyHint.setText(R.string.no_data);
        mSigninBinding.courseStudentEmpty.emptyRetry.setVisibility(View.INVISIBLE);
        mSigninBinding.courseStudentEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void showErrorView() {
        mSigninBinding.courseStudentEmpty.emptyHint.setText(R.string.network_error_retry);
        mSigninBinding.courseStudentEmpty.emptyRetry.setVisibility(View.VISIBLE);
        mSigninBinding.courseStudentEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mSigninBinding.courseStudentList.getCheckedItemCount() == mStudentAdapter.getCount()) {
            mSigninBinding.teacherSigninTitlebar.setRightBtn1Text("取消全选");
        } else {
            mSigninBinding.teacherSigninTitlebar.setRightBtn1Text("全选");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_COMMENT_STUDENT:
                if (resultCode == RESULT_OK) {
                    // After comments are saved the rows are redrawn, so their display follows any
                    // grade changes.
                    mStudentAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_CODE_ADD_HOMEWORK:
                if (resultCode == RESULT_OK) {
                    // Records that homework was added for finish() and shows the appended icon
                    // without reloading.
                    mIsAddHomework = true;
                    mStudentAdapter.notifyDataSetChanged();
                    mSigninBinding.courseStudentWorkImg.
                            setImageResource(R.drawable.course_student_homework_zhuijia);
                }
                break;
            default:
                // Other request codes are passed to the base class.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        // Tells the caller that homework was added, even when the teacher leaves without signing
        // in.
        if (mIsAddHomework) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    /**
     * 增加作业之后，作业侧的图片更新
     * @param workNum
     */
    private void updateWorkImgState(int workNum){
        // A count above zero shows the appended icon; zero or a negative count shows the plain
        // homework icon.
        if(workNum > 0){
            mSigninBinding.courseStudentWorkImg.
                    setImageResource(R.drawable.course_student_homework_zhuijia);
        }else{
            mSigninBinding.courseStudentWorkImg.
                    setImageResource(R.drawable.course_student_homework);
        }
    }
}
