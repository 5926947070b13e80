/*
 * Holds the teaching history answer as plain fields with getters and no setters; resultData
 * carries the list of courses.
 */
package com.valmeren.teacher.video.model;

import java.util.ArrayList;

/**
 * 查看教学历史记录: the teaching history; resultData.items lists the courses.
 * Same envelope as UploadPicModel.
 */
public class GetCourseModel {
    private int code;
    private String message;
    private String mime;
    private ResultDataBean resultData;
    private int timestamp;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMime() {
        return mime;
    }

    public ResultDataBean getResultData() {
        return resultData;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public static class ResultDataBean {
        /**
         * Stays null unless filled from the answer, so check it before iterating.
         */
        private ArrayList<Course> items;

        public ArrayList<Course> getItems() {
            return items;
        }
    }

    public static class Course {
        /**
         * Each course maps only its course type.
         */
        private String courseType;

        public String getCourseType() {
            return courseType;
        }
    }
}
