/*
 * Screen where the teacher picks students, chapters and a written requirement, then posts a
 * homework assignment. The students come from a serialized "students" extra when one is present,
 * or else from ObjectPool entries stored by launch. Checked students show as horizontal labels,
 * and tapping a label moves that student to the unchecked list. Chapters chosen on the selection
 * screens return through onActivityResult or onNewIntent. They are appended to mSelectedChapters
 * and tagContainer in the same order, so a tag's index is its chapter's index. onEnsureClicked
 * checks the input, sends the ids, and on success adds to each checked student's homework count
 * and finishes with RESULT_OK.
 */
package com.valmeren.teacher.course;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.Toast;

import co.lujun.androidtagview.TagView;

import com.valmeren.student.lib.beans.courseNewBean;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.network.CourseApi;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.utils.DisplayUtils;
import com.valmeren.teacher.utils.ObjectPool;
import com.valmeren.teacher.view.ListItemDecoration;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityAssignHomeworkBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class AssignHomeworkActivity extends BaseActivity {

    private static final String KEY_CHECKED_STUDENTS = "checked_students";

    private static final String KEY_UNCHECKED_STUDENTS = "unchecked_students";

    private static final String EXTRA_COURSE_TYPE_ID = "course_type_id";

    private static final int REQUEST_CODE_SELECT_SONG = 1;

    private List<CourseStudentBean> mCheckedStudents;

    private List<CourseStudentBean> mUncheckedStudents;

    private int mCourseTypeId;

    private LabelAdapter<CourseStudentBean> mStudentLabelAdapter;

    private ActivityAssignHomeworkBinding mAssignHomeworkBinding;

    /**
     * Kept index-aligned with the tags in tagContainer; every add and remove touches both.
     */
    private List<ChapterBean> mSelectedChapters;


    /**
     * The student lists go through ObjectPool under fixed keys and only the course type id goes in
     * the Intent, so a later launch overwrites the lists stored by an earlier one.
     */
    public static void launch(Activity activity, int courseTypeId, List<CourseStudentBean> selectedStudents,
                              List<CourseStudentBean> unselectedStudents, int reqCode) {

        ObjectPool.getInstance().set(KEY_CHECKED_STUDENTS, selectedStudents);
        ObjectPool.getInstance().set(KEY_UNCHECKED_STUDENTS, unselectedStudents);

        Intent intent = new Intent(activity, AssignHomeworkActivity.class);
        intent.putExtra(EXTRA_COURSE_TYPE_ID, courseTypeId);
        activity.startActivityForResult(intent, reqCode);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAssignHomeworkBinding = DataBindingUtil.setContentView(this, R.layout.activity_assign_homework);
        mAssignHomeworkBinding.setPresenter(this);

        getIntentArgs();

        mAssignHomeworkBinding.assignHomeworkStudentList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mAssignHomeworkBinding.assignHomeworkStudentList.setLayoutManager(layoutManager);

        mStudentLabelAdapter = new LabelAdapter<>(this, new LabelAdapter.OnLabelClickListener() {
            @Override
            public void onLabelClick(int position, LabelAdapter.LabelBean student) {
                // Removes by adapter position, which only works because the adapter was given this
                // same list in the same order.
                mCheckedStudents.remove(position);
                mStudentLabelAdapter.notifyDataSetChanged();
                mUncheckedStudents.add((CourseStudentBean) student);
            }
        });
        mAssignHomeworkBinding.assignHomeworkStudentList.setAdapter(mStudentLabelAdapter);

        int itemSpace = DisplayUtils.dp2px(this, 15);
        ListItemDecoration itemDecoration = new ListItemDecoration(itemSpace, 0);
        mAssignHomeworkBinding.assignHomeworkStudentList.addItemDecoration(itemDecoration);

        // getIntentArgs has already ensured that both student lists are non-null.
        mStudentLabelAdapter.setData(mCheckedStudents);

        mAssignHomeworkBinding.tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(final int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
                // Removing the tag and the chapter at the same index keeps the two sequences
                // aligned.
                mAssignHomeworkBinding.tagContainer.removeTag(position);
                mSelectedChapters.remove(position);
            }
        });

        mSelectedChapters = new LinkedList<>();
    }

    private void getIntentArgs() {
        // A "students" extra takes precedence; in that case mUncheckedStudents is never loaded and
        // ends up as an empty list, so "all students" adds nothing.
        courseNewBean.PaginationBean.ResultListBean bean =
                (courseNewBean.PaginationBean.ResultListBean) getIntent().getSerializableExtra("students");
        if (bean != null) {
            mCourseTypeId = bean.getCourseTypeId();
            mCheckedStudents = new ArrayList<>();
            for (courseNewBean.PaginationBean.ResultListBean.CourseStudentsBean b : bean.getCourseStudents()) {
                CourseStudentBean studentBean = new CourseStudentBean();
                studentBean.studentId = b.getStudentId();
                studentBean.studentName = b.getStudentName();
                studentBean.id = b.getId();
                mCheckedStudents.add(studentBean);
            }

        } else {
            // Falls back to -1 when the caller did not supply a course type id.
            mCourseTypeId = getIntent().getIntExtra(EXTRA_COURSE_TYPE_ID, -1);
            mCheckedStudents = (List<CourseStudentBean>) ObjectPool.getInstance().get(KEY_CHECKED_STUDENTS);
            mUncheckedStudents = (List<CourseStudentBean>) ObjectPool.getInstance().get(KEY_UNCHECKED_STUDENTS);
        }

        if (mCheckedStudents == null) {
            mCheckedStudents = new ArrayList<>();
        }
        if (mUncheckedStudents == null) {
            mUncheckedStudents = new ArrayList<>();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String songName = intent.getStringExtra("songName");
        int id = intent.getIntExtra("songId", 0);
        // A chapter is added only when both a non-empty name and a non-zero id arrive.
        if (!TextUtils.isEmpty(songName) && id != 0) {
            for (ChapterBean selected : mSelectedChapters) {
                if (selected.id == id) {
                    Toast.makeText(this, "已选择改曲目", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            ChapterBean bean = new ChapterBean();
            bean.id = id;
            bean.name = songName;
            mSelectedChapters.add(bean);
            mAssignHomeworkBinding.tagContainer.addTag(bean.name);
        }
    }

    public void onAllStudentClicked() {
        // Must run before clear(); clearing first would leave nothing to move.
        mCheckedStudents.addAll(mUncheckedStudents);
        mStudentLabelAdapter.notifyDataSetChanged();
        mUncheckedStudents.clear();
    }

    public void selectChapterClicked() {
        SelectTextbookActivity.launchForResult(this, mCourseTypeId, REQUEST_CODE_SELECT_SONG);
    }

    public void onEnsureClicked() {
        if (mCheckedStudents.isEmpty()) {
            showToast("请添加上课学生");
            return;
        }
        final String request = mAssignHomeworkBinding.assignHomeworkRequest.getText().toString().trim();
        // Either a requirement text or at least one chapter is enough; only when both are missing
        // is the request blocked.
        if (TextUtils.isEmpty(request) && mSelectedChapters.isEmpty()) {
            showToast("请选择曲目或者填写作业要求");
            return;
        }

        // Sets drop duplicate ids. The id used is the course-student record id (b.getId() in
        // getIntentArgs), not studentId.
        Set<Integer> students = new HashSet<>(mCheckedStudents.size());
        for (CourseStudentBean bean : mCheckedStudents) {
            students.add(bean.id);
        }

        Set<Integer> chapterIds = new HashSet<>(mSelectedChapters.size());
        for (ChapterBean chapter : mSelectedChapters) {
            chapterIds.add(chapter.id);
        }

        manageRequestHandle(CourseApi.addHomework(mCourseTypeId, students, chapterIds, request, new ResponseHandler<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                showToast("布置作业成功", Toast.LENGTH_SHORT);
                // Each chapter counts as one homework, and text with no chapters counts as one;
                // for example, 3 chapters add 3 to every checked student.
                int homeworkCount = mSelectedChapters.isEmpty() ? 1 : mSelectedChapters.size();
                for (CourseStudentBean bean : mCheckedStudents) {
                    bean.homeWorkCount += homeworkCount;
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int state, int errorNo, String msg) {
                showToast(msg);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SELECT_SONG:
                if (resultCode == RESULT_OK) {
                    // The chapter comes from ChapterListActivity's result extra. A chapter whose
                    // id is already selected is rejected with a toast, and nothing is added to
                    // either list.
                    ChapterBean chapter = (ChapterBean) data.getSerializableExtra(ChapterListActivity.EXTRA_CHAPTER);
                    for (ChapterBean bean : mSelectedChapters) {
                        if (bean.id == chapter.id) {
                            Toast.makeText(this, "已选择改曲目", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    mSelectedChapters.add(chapter);
                    mAssignHomeworkBinding.tagContainer.addTag(chapter.name);
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
