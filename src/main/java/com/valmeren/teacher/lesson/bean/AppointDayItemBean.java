/*
 * One entry of the list body that SonznApi.updateAppoint sends: a day value with its list of block
 * numbers, both boxed so either may be null.
 */
package com.valmeren.teacher.lesson.bean;

import java.util.List;

public class AppointDayItemBean {
    private Integer day;

    private List<Integer> blockList;

    public void setDay(Integer day) {
        this.day = day;
    }

    public Integer getDay() {
        return day;
    }

    public void setBlockList(List<Integer> blockList) {
        this.blockList = blockList;
    }

    public List<Integer> getBlockList() {
        return blockList;
    }

    public AppointDayItemBean(Integer day, List<Integer> blockList) {
        this.day = day;
        this.blockList = blockList;
    }
}
