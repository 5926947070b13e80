/*
 * Holds the lesson list answer: the envelope fields, then resultData.items, where each row gives a
 * lesson's student name and avatar. Every value is exposed through getters only.
 */
package com.valmeren.teacher.video.model;

import java.util.ArrayList;

/**
 * 查看课程列表: the lessons; resultData.items lists them.
 * Same envelope as UploadPicModel.
 */
public class LessonlistModel {
    private int code;
    private String message;
    private String mime;
    private ResultDataBean resultData;
    /**
     * timestamp is an int, so it holds at most 2147483647.
     */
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

    /**
     * items are the rows, with snake_case names as the server sends them.
     */
    public static class ResultDataBean {
        /**
         * A reference field that stays null unless filled, so callers check it before iterating.
         */
        private ArrayList<ItemsBean> items;

        public ArrayList<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String student_name;
            /**
             * Kept as the raw text received; nothing here loads or checks it.
             */
            private String student_avatar;

            public String getStudent_name() {
                return student_name;
            }

            public String getStudent_avatar() {
                return student_avatar;
            }
        }
    }
}
