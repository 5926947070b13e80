package com.valmeren.student.lib.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of findCourseType: the course type a membership is bought for and its prices.
 */
public class CourseTypeBean implements Serializable {

    public EntityBean entity;
    public List<PayListBean> payList;

    public static class EntityBean implements Serializable {
        public int id;
        public String courseType;
    }

    public static class PayListBean implements Serializable {
        /** price of a 12-month membership, in yuan */
        public double money;
    }
}
