package com.valmeren.teacher.lesson.bean;

import com.valmeren.teacher.lesson.fregment.bean.GroupBean;

import java.io.Serializable;
import java.util.List;

/**
 * A student bound to the teacher (plapi/teacher/studentList, userBind/UserBind_getMyStudents) or,
 * built locally, a whole group row: then id is -1, name is the group name and studentList its
 * members. Serializable so a selection can travel in an Intent.
 */
public class BindStudentBean implements Serializable {
    /**
     * id : 21
     * name : 张三
     * institutionName : 某某琴行
     * campusName : 南山校区
     * bindTime : 2019-01-05 10:00:00
     * portraitImgUrl : https://.../a.png
     */

    private int id;
    private String name;
    private String institutionName;
    private String campusName;
    private String bindTime;
    private String portraitImgUrl;
    /**
     * Not sent by the server; marks the row as picked in the student selection list.
     */
    private boolean selected;
    public List<GroupBean.StudentBean> studentList;

    public BindStudentBean() {
    }

    public BindStudentBean(String name, int id, List<GroupBean.StudentBean> studentList) {
        this.name = name;
        this.id = id;
        this.studentList = studentList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getCampusName() {
        return campusName;
    }

    public String getBindTime() {
        return bindTime;
    }

    public String getPortraitImgUrl() {
        return portraitImgUrl;
    }

    public List<GroupBean.StudentBean> getStudentList() {
        return studentList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
