package com.valmeren.teacher.lesson.bean;

/**
 * An item of plapi/course/list. Nothing reads its fields.
 */
public class CourseBase {
}
