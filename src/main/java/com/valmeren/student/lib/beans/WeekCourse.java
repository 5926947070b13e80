package com.valmeren.student.lib.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getWeekCourse: this week's courses and the user's own schedule entries, both drawn by
 * CourseScheduleView. Times are "yyyy-MM-ddTHH:mm:ss".
 */
public class WeekCourse implements Serializable {

    private List<CourseBean> courseList;
    private List<ScheduleBean> scheduleList;

    public List<CourseBean> getCourseList() {
        return courseList;
    }

    public List<ScheduleBean> getScheduleList() {
        return scheduleList;
    }

    /** A course; its detail is getCourseDetail(id). */
    public static class CourseBean implements Serializable {
        private long id;
        private String courseType;
        private String startTm;
        private String endTm;

        public long getId() {
            return id;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getStartTm() {
            return startTm;
        }

        public String getEndTm() {
            return endTm;
        }
    }

    /** An entry of the user's own schedule; its detail is getScheduleDetail(id). */
    public static class ScheduleBean implements Serializable {
        private long id;
        private String title;
        private String startTm;
        private String endTm;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getStartTm() {
            return startTm;
        }

        public String getEndTm() {
            return endTm;
        }
    }
}
