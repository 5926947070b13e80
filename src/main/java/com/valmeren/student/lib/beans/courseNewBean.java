/*
 * Holds a page of classes nested as pagination, result list and course students, each class
 * carrying its course type, start and end times and the students enrolled.
 */
package com.valmeren.student.lib.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of courseNewv: the teacher's classes of a day that fit a song. A class travels to the
 * homework screen as the "students" extra.
 */
public class courseNewBean implements Serializable {

    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    /**
     * Each nested class is Serializable because a ResultListBean, with its courseStudents list, is
     * serialized whole when passed as an extra.
     */
    public static class PaginationBean implements Serializable {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean implements Serializable {
            private int id;
            private int courseTypeId;
            private String courseType;
            /** "yyyy-MM-ddTHH:mm:ss" */
            private String startTm;
            private String endTm;
            /**
             * No list is created here, so this is null until filled; each entry pairs a student
             * with the course-student record that links that student to this class.
             */
            private List<CourseStudentsBean> courseStudents;

            public int getId() {
                return id;
            }

            public int getCourseTypeId() {
                return courseTypeId;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getStartTm() {
                return startTm;
            }

            public String getEndTm() {
                return endTm;
            }

            public List<CourseStudentsBean> getCourseStudents() {
                return courseStudents;
            }

            public static class CourseStudentsBean implements Serializable {
                /** the course-student record id */
                private int id;
                /**
                 * Distinct from id: this identifies the student, while id identifies the record
                 * joining that student to the class.
                 */
                private int studentId;
                private String studentName;

                public int getId() {
                    return id;
                }

                public int getStudentId() {
                    return studentId;
                }

                public String getStudentName() {
                    return studentName;
                }
            }
        }
    }
}
