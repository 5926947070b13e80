package com.valmeren.teacher.video.model;

import java.util.ArrayList;

/**
 * 查看课时信息: the lesson hours; resultData.items lists them.
 * Same envelope as UploadPicModel.
 */
public class LessonModel {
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
        private ArrayList<ItemsBean> items;

        public ArrayList<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
        }
    }
}
