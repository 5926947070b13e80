/*
 * List adapter that binds each student of a course to a row and handles the row's grade and
 * homework taps. A graded student opens a reused detail dialog, and an ungraded one opens
 * CommentStudentActivity. A student with homework opens that student's homework list, and one
 * without opens the assignment screen. Both launch branches pass the tapped student as selected
 * and all the others as unselected.
 */
package com.valmeren.teacher.course;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.base.AbsLVAdapter;
import com.landerix.teacher.databinding.ItemCourseStudentBinding;

import java.util.ArrayList;
import java.util.List;

public class CourseStudentAdapter extends AbsLVAdapter<CourseStudentBean> {

    private int mCourseTypeId;
    /**
     * Created on the first graded tap and reused, with the bean swapped in each time.
     */
    private GradeDetailDialog mGradeDetailDialog;

    public CourseStudentAdapter(Context context, int courseTypeId) {
        super(context);
        mCourseTypeId = courseTypeId;
    }

    @Override
    public ViewHolder findView(ViewGroup parent, LayoutInflater inflater, int viewType) {
        ItemCourseStudentBinding binding = ItemCourseStudentBinding.inflate(inflater, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void bindView(ViewHolder holder, int position, int viewType) {
        ItemCourseStudentBinding mBinding = (ItemCourseStudentBinding) ((BindingViewHolder) holder).mBinding;
        mBinding.setData(getItem(position));
        mBinding.setAdapter(this);
    }

    public void onGradeClicked(CourseStudentBean data) {
        UmengEvent.teacherSign(2);
        // Graded means teacherGrade is non-zero.
        if (data.isGraded()) {
            if (mGradeDetailDialog == null) {
                mGradeDetailDialog = new GradeDetailDialog(context);
            }
            mGradeDetailDialog.setStudentBean(data);
            mGradeDetailDialog.show();
        } else {
            // Tapping B in [A, B, C] gives selected [B] and unselected [A, C]. The != check
            // compares references, so only that exact object is left out.
            List<CourseStudentBean> selected = new ArrayList<>(1);
            selected.add(data);
            List<CourseStudentBean> dataList = getDataList();
            List<CourseStudentBean> unselected = new ArrayList<>(dataList.size());
            for (CourseStudentBean studentBean : dataList) {
                if (studentBean != data) {
                    unselected.add(studentBean);
                }
            }
            // The context must be an Activity for this cast; request code 1.
            CommentStudentActivity.launch((Activity) context, selected, unselected, 1);
        }
    }

    public void onHomeworkClicked(CourseStudentBean data) {
        UmengEvent.teacherSign(3);
        if (data.homeWorkCount > 0) {
            // Student id with type code 1, so CourseHomeworkActivity filters by the third
            // homeworkList argument; request code 2.
            CourseHomeworkActivity.launch((Activity) context, data.studentId, 2,1);
        } else {
            List<CourseStudentBean> selected = new ArrayList<>(1);
            selected.add(data);
            List<CourseStudentBean> dataList = getDataList();
            List<CourseStudentBean> unselected = new ArrayList<>(dataList.size());
            for (CourseStudentBean studentBean : dataList) {
                if (studentBean != data) {
                    unselected.add(studentBean);
                }
            }
            // The course type id comes from the constructor, not from the student.
            AssignHomeworkActivityV2.launch((Activity) context, mCourseTypeId, selected, unselected, 2);
        }
    }
}
