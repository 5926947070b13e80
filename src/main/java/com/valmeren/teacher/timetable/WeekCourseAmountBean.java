/*
 * Per-day course counts for one week, read by the timetable strip.
 */
package com.valmeren.teacher.timetable;

import com.valmeren.teacher.base.BaseBean;

import java.util.List;

public class WeekCourseAmountBean extends BaseBean {

    public List<CourseAmountInfo> countList;


    public static class CourseAmountInfo extends BaseBean {
        /**
         * Parsed as yyyy-MM-dd.
         */
        public String groupTm;
        public int courseNum;
    }
}
