package com.valmeren.teacher.lesson.bean;

import java.io.Serializable;

/**
 * One online lesson (plapi/lesson, items of plapi/lesson/teacherLessonList). Serializable because
 * it is handed to the detail, report and video screens in a Bundle.
 * status 0 and 1 can be entered, 3 has expired, any other value is finished.
 */
public class LessonBean implements Serializable {
    /**
     * id : 321
     * startTime : 2019-01-05 10:00:00
     * duration : 25
     * status : 0
     * price : 50
     * createdAt : 2019-01-01 09:12:33
     * student : {"name":"张三","portraitImgUrl":"https://.../a.png"}
     * teacher : {"institutionName":"某某琴行","campusName":"南山校区"}
     */

    private int id;
    private String startTime;
    /**
     * Minutes.
     */
    private int duration;
    private int status;
    private String price;
    private String createdAt;
    private StudentBean student;
    private TeacherBean teacher;

    public int getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public StudentBean getStudent() {
        return student;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    /**
     * The student of a lesson or of a lesson income.
     */
    public static class StudentBean implements Serializable {
        private String name;
        private String portraitImgUrl;

        public String getName() {
            return name;
        }

        public String getPortraitImgUrl() {
            return portraitImgUrl;
        }
    }
}
