package com.valmeren.teacher.lesson.bean;

/**
 * One row of plapi/lessonIncome/teacherIncomeList: a withdrawal (incomeType 1) or the income of a
 * sold lesson. amount is in cents; blockCount counts 25-minute blocks.
 */
public class LessonIncomeBean {
    /**
     * amount : 5000
     * incomeType : 2
     * createdAt : 2019-01-05 10:00:00
     * status : 1
     * blockCount : 2
     * teacher : {"userImgUrl":"https://.../t.png"}
     * student : {"name":"张三","portraitImgUrl":"https://.../a.png"}
     */

    private double amount;
    private int incomeType;
    private String createdAt;
    private int status;
    private int blockCount;
    private TeacherBean teacher;
    private LessonBean.StudentBean student;

    public double getAmount() {
        return amount;
    }

    public int getIncomeType() {
        return incomeType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getStatus() {
        return status;
    }

    public int getBlockCount() {
        return blockCount;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public LessonBean.StudentBean getStudent() {
        return student;
    }
}
