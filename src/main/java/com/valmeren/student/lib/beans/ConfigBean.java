package com.valmeren.student.lib.beans;

import java.io.Serializable;

/**
 * Practice configuration from ConfigPlwConfig; teacherVideoTime is the longest video, in seconds,
 * that a teacher may attach to a homework.
 */
public class ConfigBean implements Serializable {

    private int teacherVideoTime;

    public int getTeacherVideoTime() {
        return teacherVideoTime;
    }
}
