package com.valmeren.teacher.video.model;

/**
 * 登录返回: the answer to the login on the video lesson server.
 * Same envelope as UploadPicModel; nothing reads its resultData, so it is not mapped.
 */
public class LoginModel {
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
