/*
 * Serializable group of a teacher's students: group id, name and owning teacher id, plus the
 * members as a list of the nested StudentBean.
 */
package com.valmeren.teacher.lesson.fregment.bean;

import java.io.Serializable;
import java.util.List;

public class GroupBean implements Serializable {
    /**
     * 分组id
     */
    public String id;
    /**
     * 分组名称
     */
    public String name;
    /**
     * 老师id
     */
    public String teacherId;

    /**
     * 学生列表
     */
    public List<StudentBean> studentList;

    /**
     * Minimal member entry carried inside a group: id, portrait image URL and real name only.
     */
    public static class StudentBean implements Serializable {
        public String id;
        public String portraitImgUrl;
        public String realName;
    }


}
