package com.valmeren.student.lib.beans;

import java.io.Serializable;

/**
 * Answer of OpenCourse: the student's membership for one course type. surplusDays is the number of
 * days left before the membership ends (0 or less: it has ended); endTm is its last day.
 */
public class CountDownBean implements Serializable {

    private int surplusDays;
    private String endTm;

    public int getSurplusDays() {
        return surplusDays;
    }

    public String getEndTm() {
        return endTm;
    }
}
