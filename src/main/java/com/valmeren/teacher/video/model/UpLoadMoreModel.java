package com.valmeren.teacher.video.model;

/**
 * 上传图片列表: the answer to a multi-picture upload.
 * Same envelope as UploadPicModel; nothing reads its resultData, so it is not mapped.
 */
public class UpLoadMoreModel {
    private int code;
    private String message;
    private String mime;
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

    public int getTimestamp() {
        return timestamp;
    }
}
