package com.valmeren.student.lib.utils;

/**
 * Hears how the membership check of MembersExpired ended: true when the membership is in force
 * and practice may open, false when it has ended.
 */
public interface OnCountDownDismissListener {

    void onDismissListener(boolean flag);
}
