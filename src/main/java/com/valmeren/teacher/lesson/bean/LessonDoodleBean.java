package com.valmeren.teacher.lesson.bean;

import java.io.Serializable;

/**
 * One doodle picture of a lesson report: a server url (lessonReport) or, before upload, a local
 * file path. sortNo orders the pictures.
 */
public class LessonDoodleBean implements Serializable {
    /**
     * id : 2
     * lessonReportId : 131
     * url : https://.../1.png
     * sortNo : 1
     */

    private int id;
    private int lessonReportId;
    private String url;
    private int sortNo;

    public void setId(int id) {
        this.id = id;
    }

    public void setLessonReportId(int lessonReportId) {
        this.lessonReportId = lessonReportId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }
}
