/*
 * Defines callbacks reporting whether closing the lesson at a given index succeeded or failed.
 */
package com.valmeren.teacher.video.view;

import com.valmeren.teacher.lesson.base.BaseView;

public interface LessonOperView extends BaseView {

    void onLessonClosed(int index);

    void onCloseLessonFailed(int index);
}
