package com.valmeren.teacher.lesson.bean;

/**
 * An item of plapi/student/teacherListForPeilian. Nothing reads its fields.
 */
public class LessonTeacherBean {
}
