/*
 * Serializable lesson evaluation of the type returned by SonznApi.lessonReport: six scores, a
 * comment and a list of doodles. Every number is a boxed Integer, so a field that was never set is
 * null. Unboxing such a field throws NullPointerException, for example when getScoreOverall() is
 * passed to an int parameter of uploadLessonReport.
 */
package com.valmeren.teacher.lesson.bean;

import java.io.Serializable;
import java.util.List;

public class LessonReportBean implements Serializable {
    /**
     * id : 131
     * lessonId : 321
     * studentId : 21
     * scoreOverall : 0
     * scorePitch : 0
     * scoreRhythm : 0
     * scoreIntensity : 0
     * scoreEmotion : 0
     * scoreSkill : 0
     * comment : dfadfadfadfadfads
     * lessonDoodles : [{"id":2,"photo":"/12312312/123123.png"},{"id":3,"photo":"/12312321/2.png"},{"id":4,"photo":"/2342/34234.png"}]
     */

    private Integer id;
    private Integer lessonId;
    private Integer studentId;
    /**
     * The six score fields match, by name, the six score query parameters of
     * SonznApi.uploadLessonReport.
     */
    private Integer scoreOverall;
    private Integer scorePitch;
    private Integer scoreRhythm;
    private Integer scoreIntensity;
    private Integer scoreEmotion;
    private Integer scoreSkill;
    /**
     * Corresponds to the comment part that uploadLessonReport sends.
     */
    private String comment;
    /**
     * As in the sample above, each doodle carries an id and a photo path; the list is null until
     * set.
     */
    private List<LessonDoodleBean> lessonDoodles;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLessonId() {
        return lessonId;
    }

    public void setLessonId(Integer lessonId) {
        this.lessonId = lessonId;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public Integer getScoreOverall() {
        return scoreOverall;
    }

    public void setScoreOverall(Integer scoreOverall) {
        this.scoreOverall = scoreOverall;
    }

    public Integer getScorePitch() {
        return scorePitch;
    }

    public void setScorePitch(Integer scorePitch) {
        this.scorePitch = scorePitch;
    }

    public Integer getScoreRhythm() {
        return scoreRhythm;
    }

    public void setScoreRhythm(Integer scoreRhythm) {
        this.scoreRhythm = scoreRhythm;
    }

    public Integer getScoreIntensity() {
        return scoreIntensity;
    }

    public void setScoreIntensity(Integer scoreIntensity) {
        this.scoreIntensity = scoreIntensity;
    }

    public Integer getScoreEmotion() {
        return scoreEmotion;
    }

    public void setScoreEmotion(Integer scoreEmotion) {
        this.scoreEmotion = scoreEmotion;
    }

    public Integer getScoreSkill() {
        return scoreSkill;
    }

    public void setScoreSkill(Integer scoreSkill) {
        this.scoreSkill = scoreSkill;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the held list itself, so changes made by a caller show up in this bean.
     */
    public List<LessonDoodleBean> getLessonDoodles() {
        return lessonDoodles;
    }

    public void setLessonDoodles(List<LessonDoodleBean> lessonDoodles) {
        this.lessonDoodles = lessonDoodles;
    }

}
