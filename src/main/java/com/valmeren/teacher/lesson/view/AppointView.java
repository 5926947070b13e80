package com.valmeren.teacher.lesson.view;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.teacher.lesson.base.BaseView;
import com.valmeren.teacher.lesson.bean.AppointBean;
import com.valmeren.teacher.lesson.bean.TeacherBean;

import java.util.List;

/**
 * View of the appointment screen, fed by AppointPresenter.
 */
public interface AppointView extends BaseView {

    void getTeacherAppointList(SonznResponseBase<List<AppointBean>> data);

    void getTeacherInfo(SonznResponseBase<TeacherBean> data);

    /**
     * code is the server's error code; msg is the conflicting appointments (List of AppointBean)
     * for code 91000, otherwise the server's message.
     */
    void updateAppoint(int code, Object msg);

    void getMinCourseMoney(String minCourseMoney);
}
