/*
 * Response model for the course detail request. entity carries the course fields, and
 * courseStudents lists the course's students. Entity derives display values, such as the class
 * duration, the check-in text and the confirm and check-in flags, from its raw time strings.
 */
package com.valmeren.teacher.course;

import android.text.TextUtils;

import com.valmeren.teacher.base.BaseBean;
import com.valmeren.teacher.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CourseDetailBean extends BaseBean {

    public Entity entity;

    public List<CourseStudentBean> courseStudents;

    public static class Entity {

        public int id;

        public int courseTypeId;
        
        public String studentName;

        public String courseType;

        public String startTm;

        public String endTm;

        public String confirmTm;

        public String checkinTm;

        public String roomName;

        public String teacherCommission;

        public int homeWorkCount;

        public int homeWorkCompleteCount;

        public int homeWorkCheckCount;

        public String startTmFormat;

        /**
         * Cache of the duration text; once set, getClassDuration returns it without parsing again.
         */
        private String classDuration;

        public boolean isConfirm() {
            return !TextUtils.isEmpty(confirmTm);
        }

        public String getClassDuration() {
            if (!TextUtils.isEmpty(classDuration)) {
                return classDuration;
            }
            // Both times must match this pattern. The minute count from DateUtils.intervalOfMinute
            // gets the suffix and is cached.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.CHINESE);
            try {
                Date startDate = dateFormat.parse(startTm);
                Date endDate = dateFormat.parse(endTm);
                String string = DateUtils.intervalOfMinute(startDate, endDate) + "分钟";
                classDuration = string;
                return string;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A parse failure caches the zero text too, so later calls never retry the parse.
            classDuration = "0分钟";
            return classDuration;
        }

        public String getCheckinTmFormat() {
            if (TextUtils.isEmpty(checkinTm)) return "";
            // Every 'T' becomes a space, so "…T09:30:00" reads as "… 09:30:00".
            return checkinTm.replace('T', ' ');
        }

        public boolean isCheckin() {
            return !TextUtils.isEmpty(checkinTm);
        }

    }
}
