/*
 * Callbacks for the lesson report screen: the fetched report and the upload result arrive as
 * server responses, while a failed upload is reported with no data.
 */
package com.valmeren.teacher.lesson.view;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.teacher.lesson.base.BaseView;
import com.valmeren.teacher.lesson.bean.LessonReportBean;

/**
 * View of the lesson report screen, fed by LessonReportPresenter.
 */
public interface LessonReportView extends BaseView {

    void getLessonReport(SonznResponseBase<LessonReportBean> responseBase);

    void onLessonReportUploaded(SonznResponseBase<Object> responseBase);

    void onUploadLessonReportFailed();
}
