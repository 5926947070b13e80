/*
 * Wraps a BindStudentBean with a view type so that a multi-type list adapter can pick a layout for
 * each row through getItemType.
 */
package com.valmeren.teacher.lesson.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StudentGroupMultipleItem implements MultiItemEntity{
    /**
     * 1 marks a group row and 2 a student row; the constructor does not check that itemType is one
     * of these.
     */
    public static final int STUDENT_GROUP = 1;
    public static final int STUDENT = 2;
    private int itemType;
    private BindStudentBean bindStudentBean;

    public StudentGroupMultipleItem(int itemType,  BindStudentBean bindStudentBean) {
        this.itemType = itemType;
        this.bindStudentBean = bindStudentBean;
    }

    public BindStudentBean getBindStudentBean() {
        return bindStudentBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
