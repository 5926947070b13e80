/*
 * Contract a view implements so that a progress indicator can be shown and hidden.
 */
package com.valmeren.teacher.lesson.base;

public interface BaseView {

    public void showProgress();

    public void hideProgress();
}
