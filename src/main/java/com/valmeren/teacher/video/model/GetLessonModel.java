package com.valmeren.teacher.video.model;

/**
 * 获取下节课: the answer to the next lesson request.
 * Same envelope as UploadPicModel; nothing reads its resultData, so it is not mapped.
 */
public class GetLessonModel {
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
