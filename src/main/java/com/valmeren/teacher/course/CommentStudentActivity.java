/*
 * Grades a chosen group of students with a level and optional comment text, then reports back to
 * the caller. launch passes the checked and unchecked student lists through the ObjectPool
 * singleton instead of the Intent, and onCreate takes them back out. Checked students appear as
 * horizontal labels: tapping a label moves that student to the unchecked list, and the "all"
 * action moves everyone back. Confirming sends the grade, the text and the set of student ids
 * through CourseApi.gradeStudent. On success it writes the grade and text onto the checked beans
 * and returns RESULT_OK.
 */
package com.valmeren.teacher.course;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.loopj.android.http.RequestHandle;
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.homework.CommentTemplateActivity;
import com.valmeren.teacher.network.CourseApi;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.utils.DisplayUtils;
import com.valmeren.teacher.utils.ObjectPool;
import com.valmeren.teacher.view.ListItemDecoration;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityCommentStudentBinding;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 点评学生页面
 */
public class CommentStudentActivity extends BaseActivity implements LabelAdapter.OnLabelClickListener {

    /**
     * Both keys are used only to hand the two lists from launch to onCreate through ObjectPool.
     */
    private static final String KEY_CHECKED_STUDENTS = "checked_students";
    private static final String KEY_UNCHECKED_STUDENTS = "unchecked_students";
    /**
     * Request code for the comment template picker, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_TEMPLATE = 1;

    private ActivityCommentStudentBinding mCommentBinding;
    private LabelAdapter<CourseStudentBean> mLabelAdapter;

    private List<CourseStudentBean> mCheckedStudents;
    private List<CourseStudentBean> mUncheckedStudents;

    public static void launch(Activity activity, List<CourseStudentBean> checkedStudents, List<CourseStudentBean> uncheckedStudents, int requestCode) {
        ObjectPool.getInstance().set(KEY_CHECKED_STUDENTS, checkedStudents);
        ObjectPool.getInstance().set(KEY_UNCHECKED_STUDENTS, uncheckedStudents);
        activity.startActivityForResult(new Intent(activity, CommentStudentActivity.class), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCommentBinding = DataBindingUtil.setContentView(this, R.layout.activity_comment_student);
        mCommentBinding.setPresenter(this);

        // Falls back to an empty list when the pool holds nothing, so the later add, remove and
        // addAll calls have a list to work on.
        mCheckedStudents = (List<CourseStudentBean>) ObjectPool.getInstance().get(KEY_CHECKED_STUDENTS);
        if (mCheckedStudents == null) {
            mCheckedStudents = new ArrayList<>();
        }
        mUncheckedStudents = (List<CourseStudentBean>) ObjectPool.getInstance().get(KEY_UNCHECKED_STUDENTS);
        if (mUncheckedStudents == null) {
            mUncheckedStudents = new ArrayList<>();
        }

        mCommentBinding.commentStudentList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mCommentBinding.commentStudentList.setLayoutManager(manager);

        mLabelAdapter = new LabelAdapter<>(this, this);
        mCommentBinding.commentStudentList.setAdapter(mLabelAdapter);
        // 15dp turned into pixels and used as the horizontal gap between student labels.
        int studentSpace = DisplayUtils.dp2px(this, 15);
        ListItemDecoration itemDecoration = new ListItemDecoration(studentSpace, 0);
        mCommentBinding.commentStudentList.addItemDecoration(itemDecoration);
        // Later methods change mCheckedStudents directly and then call notifyDataSetChanged on
        // this adapter.
        mLabelAdapter.setData(mCheckedStudents);

        mCommentBinding.commentStudentContent.addTextChangedListener(new TextWatcher() {
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text grows past 100 characters, this shows a toast and deletes every
                // character after the 100th. It then sets the text again and moves the cursor to
                // the end, so typing a 101st character at the end removes it. Any exception thrown
                // inside is caught here.
                try {
                    editStart = mCommentBinding.commentStudentContent.getSelectionStart();
                    editEnd = mCommentBinding.commentStudentContent.getSelectionEnd();
                    if (mCommentBinding.commentStudentContent.getText().toString().length() > 100) {
                        showToast("评语100字以内");
                        s.delete(100, s.length());
                        int tempSelection = editStart;
                        mCommentBinding.commentStudentContent.setText(s);
                        mCommentBinding.commentStudentContent.setSelection(mCommentBinding.commentStudentContent.length());
                    }
                }catch (Exception e){
                    e.getStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking for "点评页", ended in onPause.
        MobclickAgent.onPageStart("点评页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("点评页");
        MobclickAgent.onPause(this);
    }

    /**
     * Every unchecked student is added to the checked labels, and the unchecked list is cleared
     * only after it has been copied.
     */
    public void onAllStudentClicked() {
        mCheckedStudents.addAll(mUncheckedStudents);
        mLabelAdapter.notifyDataSetChanged();
        mUncheckedStudents.clear();
    }

    public void onTemplateClicked() {
        UmengEvent.searchType(5); //选定模板按钮点击次数
        CommentTemplateActivity.launchForCourse(this, REQUEST_CODE_SELECT_TEMPLATE);
    }

    public void onEnsureClicked() {
        // Nothing is sent unless at least one student is checked.
        if (mCheckedStudents.isEmpty()) {
            showToast("请选择学生");
            return;
        }

        // Grade 1 is used if no known radio button is checked; excellent, good and middle map to
        // 1, 2 and 3.
        int grade = 1;
        switch (mCommentBinding.commentStudentGrade.getCheckedRadioButtonId()) {
            case R.id.comment_student_grade_excellent:
                grade = 1;
                UmengEvent.gradeType(1); //等级的选择
                break;
            case R.id.comment_student_grade_good:
                grade = 2;
                UmengEvent.gradeType(2);
                break;
            case R.id.comment_student_grade_middle:
                grade = 3;
                UmengEvent.gradeType(3);
                break;
        }

        final String content = mCommentBinding.commentStudentContent.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            UmengEvent.gradeType(4); //填写了评语
        }
        // Final copies of grade and content, so the anonymous response handler can use them.
        final int finalGrade = grade;

        // Ids are gathered into a HashSet, so each id is sent only once even if a student appears
        // twice in the list.
        Set<Integer> studentIds = new HashSet<>(mCheckedStudents.size());
        for (CourseStudentBean studentBean : mCheckedStudents) {
            studentIds.add(studentBean.id);
        }

        RequestHandle requestHandle = CourseApi.gradeStudent(grade, content, studentIds, new ShowLoadingRH<Void>(this) {

            @Override
            public void onSuccess(Void data) {
                // Writes the sent grade and text onto each checked bean before returning RESULT_OK
                // and closing.
                for (CourseStudentBean studentBean : mCheckedStudents) {
                    studentBean.teacherGrade = finalGrade;
                    studentBean.teacherContent = content;
                }

                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int errorCode, int httpCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
        // Passes the handle to BaseActivity's manageRequestHandle.
        manageRequestHandle(requestHandle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SELECT_TEMPLATE) {
            if (resultCode == Activity.RESULT_OK) {
                // The chosen template is appended to the text already typed, not put in its place;
                // the TextWatcher still applies the 100-character limit.
                String content = data.getStringExtra("template_select_result");
                mCommentBinding.commentStudentContent.append(content);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onLabelClick(int position, LabelAdapter.LabelBean data) {
        // Removes by adapter position, so label positions must match the order of
        // mCheckedStudents. The student goes to the unchecked list, so the "all" action can bring
        // them back.
        mCheckedStudents.remove(position);
        mLabelAdapter.notifyDataSetChanged();
        mUncheckedStudents.add((CourseStudentBean) data);
    }

}
