package com.valmeren.teacher.video.bean;

import com.valmeren.teacher.lesson.bean.LessonPieceBean;

/**
 * One courseware of a lesson (plapi/lessonPiece): the lesson piece that the teacher picked, with
 * its book, piece, page images and the lessonPieceId that deleteCourseware takes.
 */
public class CoursewareBean extends LessonPieceBean {
}
