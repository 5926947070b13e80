/*
 * BaseBean subclass whose single entity holds three string fields: id, name and teacherId.
 */
package com.valmeren.teacher.lesson.bean;

import com.valmeren.teacher.base.BaseBean;

public class AddGroupSuccessBean extends BaseBean {

    public EntityBean entity;

    public static class EntityBean {
        public String id;
        public String name;
        public String teacherId;
    }
}
