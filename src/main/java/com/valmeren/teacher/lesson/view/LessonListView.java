/*
 * Callbacks for the lesson list screen: the paged list and one lesson's detail arrive as whole
 * server responses, while the checks and attempts to start a lesson report only the lesson id.
 */
package com.valmeren.teacher.lesson.view;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.teacher.lesson.base.BaseView;
import com.valmeren.teacher.lesson.bean.LessonBean;
import com.valmeren.teacher.lesson.bean.LessonPaginationBean;

/**
 * View of the lesson list, fed by LessonListPresenter.
 */
public interface LessonListView extends BaseView {

    void getLessonList(SonznResponseBase<LessonPaginationBean> response);

    void getLessonDetail(SonznResponseBase<LessonBean> response);

    void onLessonCanStart(int lessonID);

    void onLessonCannotStart(int lessonID);

    void onLessonStarted(int lessonID);

    void onStartLessonFailed(int lessonID);
}
