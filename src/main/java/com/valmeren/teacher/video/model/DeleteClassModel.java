package com.valmeren.teacher.video.model;

/**
 * 删除班级: the answer to deleting a class.
 * Same envelope as UploadPicModel; nothing reads its resultData, so it is not mapped.
 */
public class DeleteClassModel {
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
