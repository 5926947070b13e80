package com.valmeren.teacher.lesson.bean;

/**
 * The teacher's withdrawal account (plapi/lessonIncome/teacherPayInfo); null when none is bound.
 */
public class PayInfo {
    /**
     * account : 13800000000
     */

    private String account;

    public String getAccount() {
        return account;
    }
}
