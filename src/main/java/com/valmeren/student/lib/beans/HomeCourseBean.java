package com.valmeren.student.lib.beans;

import java.io.Serializable;

/**
 * Answer of getHomeCourseId: the course-type ids behind the home screen tiles.
 */
public class HomeCourseBean implements Serializable {

    /** teachers' style */
    private int shishengfengcai;
    /** metronome */
    private int jiepaiqi;
    /** quality courseware */
    private int youzhikejian;

    public int getShishengfengcai() {
        return shishengfengcai;
    }

    public int getJiepaiqi() {
        return jiepaiqi;
    }

    public int getYouzhikejian() {
        return youzhikejian;
    }
}
