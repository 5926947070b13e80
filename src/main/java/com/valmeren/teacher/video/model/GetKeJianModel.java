package com.valmeren.teacher.video.model;

/**
 * 获取课件列表: the answer to the courseware list request.
 * Same envelope as UploadPicModel; nothing reads its resultData, so it is not mapped.
 */
public class GetKeJianModel {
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
