package com.valmeren.teacher.lesson.bean;

/**
 * One half-hour slot of the teacher's appointment week (plapi/appoint).
 * id 0 = not saved yet; day = yyyyMMdd; block = slot index of the day;
 * status -1 free, 0 offered, 1 sold, 2 booked.
 */
public class AppointBean {
    /**
     * id : 12
     * day : 20190105
     * block : 3
     * status : 0
     */

    private int id;
    private int day;
    private int block;
    private int status;

    public int getId() {
        return id;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getBlock() {
        return block;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
