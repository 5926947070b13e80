/*
 * Defines the callbacks a courseware screen receives: the fetched courseware list with a
 * force-update flag, and the success or failure of deleting one item.
 */
package com.valmeren.teacher.video.view;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.teacher.lesson.base.BaseView;
import com.valmeren.teacher.video.bean.CoursewareBean;

import java.util.List;

public interface CoursewareView extends BaseView {

    /**
     * 获取课件列表的结果回调
     * @param response
     * @param forceUpdate
     */
    void getCoursewareList(SonznResponseBase<List<CoursewareBean>> response, boolean forceUpdate);

    /**
     * Both deletion callbacks carry the int index of the item the delete was for.
     */
    void onCoursewareDeleted(int index);

    void onDeleteCoursewareFailed(int index);
}
