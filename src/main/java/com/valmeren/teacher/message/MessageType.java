package com.valmeren.teacher.message;

/**
 * The message groups that the message centre shows as tabs. code is the "type" of a sub-type in
 * message/MessageType_findMsgsTypes: notices (system, campus, student binding), course messages
 * (course confirmed, homework uploaded) and money (salary, withholding, royalty, other fees).
 */
public enum MessageType {
    NOTICE(1, "通知"),
    COURSE(2, "课程"),
    SALARY(3, "工资");

    private final int code;
    private final String title;

    MessageType(int code, String title) {
        this.code = code;
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
