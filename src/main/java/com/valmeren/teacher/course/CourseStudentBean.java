/*
 * Model for one student in a course. It holds the grade, comment, check-in time and homework
 * counts, and turns them into display text and flags for the list rows and the label adapter.
 */
package com.valmeren.teacher.course;

import android.text.TextUtils;

import com.valmeren.teacher.base.BaseBean;

public class CourseStudentBean extends BaseBean implements LabelAdapter.LabelBean {

    /**
     * Values of teacherGrade. 0 means ungraded for isGraded, and any other value shows "--" in
     * getGradeDesc.
     */
    public static final int GRADE_EXCELLENT = 1;
    public static final int GRADE_GOOD = 2;
    public static final int GRADE_MIDDLE = 3;

    public int id;

    public int studentId;

    public int teacherGrade;

    public String teacherContent;

    public String studentName;

    public String checkinTm;

    public int homeWorkCount;

    public int homeWorkCheckCount;

    public int homeWorkCompleteCount;

    public String getGradeDesc() {
        switch (teacherGrade) {
            case GRADE_EXCELLENT:
                return "优";
            case GRADE_GOOD:
                return "良";
            case GRADE_MIDDLE:
                return "中";
            default:
                return "--";
        }
    }

    public boolean isSignin() {
        return !TextUtils.isEmpty(checkinTm);
    }

    public boolean isGraded() {
        return teacherGrade != 0;
    }

    /**
     * Three states. No homework gives the assign prompt. Homework with at least one completion
     * gives the uploaded text. Otherwise it gives the not-uploaded text.
     */
    public String homeworkStatusDesc() {
        if (homeWorkCount > 0) {
            if (homeWorkCompleteCount > 0) {
                return "已上传 >";
            } else {
                return "未上传 >";
            }
        } else {
            return "去布置作业 >";
        }
    }

    /**
     * Lets LabelAdapter show this student by name.
     */
    @Override
    public String getLabelText() {
        return studentName;
    }
}
