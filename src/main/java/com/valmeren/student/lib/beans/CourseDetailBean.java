/*
 * Wraps the getCourseDetail answer in one WeekCourseBean that is read only through getters; no
 * code here assigns its strings, so each stays null until the answer's data fills it.
 */
package com.valmeren.student.lib.beans;

import java.io.Serializable;

/**
 * Answer of getCourseDetail: one course of the week schedule. Times are "yyyy-MM-ddTHH:mm:ss".
 */
public class CourseDetailBean implements Serializable {

    private WeekCourseBean weekCourse;

    public WeekCourseBean getWeekCourse() {
        return weekCourse;
    }

    /**
     * Serializable like its outer class, since Java serialization of a CourseDetailBean also
     * writes this nested object.
     */
    public static class WeekCourseBean implements Serializable {
        private String courseType;
        private String startTm;
        private String endTm;
        private String teacherName;

        public String getCourseType() {
            return courseType;
        }

        public String getStartTm() {
            return startTm;
        }

        public String getEndTm() {
            return endTm;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }
}
