/*
 * Holds the answer that lists the bound students: the envelope fields, then resultData.items,
 * where each row gives a student's avatar, nickname and bind date. Every value is exposed through
 * getters, with no setters.
 */
package com.valmeren.teacher.video.model;

import java.util.ArrayList;

/**
 * 查看学生数量: the bound students; resultData.items lists them.
 * Same envelope as UploadPicModel.
 */
public class StudentModel {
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

    /**
     * items are the rows, with snake_case names as the server sends them.
     */
    public static class ResultDataBean {
        /**
         * Stays null unless filled from the answer, so callers check it before counting or
         * iterating.
         */
        private ArrayList<ItemsBean> items;

        public ArrayList<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String avatar;
            private String nickname;
            /**
             * The bind date stays a String; no parsing happens in this class.
             */
            private String bind_date;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getBind_date() {
                return bind_date;
            }
        }
    }
}
