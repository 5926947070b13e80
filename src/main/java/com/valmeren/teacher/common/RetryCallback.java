/*
 * A single-method callback with no arguments and no return value.
 */
package com.valmeren.teacher.common;

public interface RetryCallback {
    void onRetryClicked();
}
