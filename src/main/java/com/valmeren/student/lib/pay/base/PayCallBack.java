package com.valmeren.student.lib.pay.base;

/**
 * Outcome of a payment: errCode 0 means paid; any other code means the payment did not go through
 * (-1 failed, -2 cancelled by the user).
 */
public interface PayCallBack {

    int PAID = 0;
    int FAILED = -1;
    int CANCELLED = -2;

    void onResponse(int errCode);
}
