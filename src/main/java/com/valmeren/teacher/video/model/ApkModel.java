package com.valmeren.teacher.video.model;

/**
 * 检测更新: the answer to the update check.
 * Same envelope as UploadPicModel; nothing reads its resultData, so it is not mapped.
 */
public class ApkModel {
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
