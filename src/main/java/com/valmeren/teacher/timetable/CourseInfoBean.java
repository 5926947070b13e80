/*
 * Holds one course entry for the timetable and search lists, with its student roster, and derives
 * two display values from it: whether a check-in time exists, and a cached line of student names.
 */
package com.valmeren.teacher.timetable;

import android.text.TextUtils;

import com.valmeren.teacher.base.BaseBean;

import java.util.List;

public class CourseInfoBean extends BaseBean {
    public int id;
    public String startTmFormat;
    public int courseTypeId;
    public String startTm;
    public String endTm;
    public String checkinTm;
    public String courseType;
    public String courseImgUrl;
    public List<CourseStudents> courseStudents;

    private String courseStudentsString;

    /**
     * True whenever checkinTm is non-null and non-empty, whatever its content.
     */
    public boolean isSignIn() {
        return !TextUtils.isEmpty(checkinTm);
    }

    /**
     * 将学生姓名拼接起来，此处只显示前10个，过多则省略
     */
    public String getCourseStudentsString() {
        if (courseStudents == null || courseStudents.isEmpty()) {
            return "";
        }
        // Built once and then reused, so later changes to courseStudents are not reflected. With
        // students A, B and C the result is "A，B，C"; with 12 students only the first 10 appear,
        // and deleteCharAt drops the trailing separator.
        if (courseStudentsString == null) {
            int stuCount = Math.min(10, courseStudents.size());
            StringBuilder builder = new StringBuilder(40);
            for (int i = 0; i < stuCount; i++) {
                builder.append(courseStudents.get(i).studentName).append("，");
            }
            builder.deleteCharAt(builder.length() - 1);
            courseStudentsString = builder.toString();
        }
        return courseStudentsString;
    }

    public static class CourseStudents extends BaseBean {
        public int studentId;
        public String studentName;
        public String portraitImgUrl;
    }
}
