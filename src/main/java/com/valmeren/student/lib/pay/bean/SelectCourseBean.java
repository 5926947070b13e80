package com.valmeren.student.lib.pay.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of findOpenCourse: the course types a membership can be bought for, as hot tags and
 * grouped by category.
 */
public class SelectCourseBean implements Serializable {

    public List<HotCourseTypeListBean> hotCourseTypeList;
    public List<SortListBean> sortList;

    public static class HotCourseTypeListBean implements Serializable {
        public int id;
        public String courseType;
    }

    /** A category and its course types. */
    public static class SortListBean implements Serializable {
        public String name;
        public List<HotCourseTypeListBean> courseTypes;
    }
}
