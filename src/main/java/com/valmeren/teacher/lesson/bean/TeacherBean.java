/*
 * Serializable teacher record, the type returned by getTeacherInfo and getTeacherByCode and, in
 * lists, by getTeachers.
 */
package com.valmeren.teacher.lesson.bean;

import java.io.Serializable;

public class TeacherBean implements Serializable {
    /**
     * id : 1
     * realName : 教师2
     * userImgUrl : 179b8e0b-75cb-44d6-a70a-5ae26ed65b6b.png
     * campusName : 深圳市教育局
     */

    private int id;
    private String realName;
    /**
     * In the sample above this holds a bare .png file name rather than a full URL.
     */
    private String userImgUrl;
    private String campusName;
    /**
     * lessonBalance and lessonPrice are boxed and may be null, while id is a primitive that reads
     * 0 until set. Check the boxed ones for null before unboxing them.
     */
    private Integer lessonBalance;
    private Integer lessonPrice;
    private String institutionName;

    public Integer getLessonBalance() {
        return lessonBalance;
    }

    public void setLessonBalance(Integer lessonBalance) {
        this.lessonBalance = lessonBalance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public Integer getLessonPrice() {
        return lessonPrice;
    }

    public void setLessonPrice(Integer lessonPrice) {
        this.lessonPrice = lessonPrice;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }
}
