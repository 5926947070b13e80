package com.valmeren.student.lib.utils;

/**
 * The signed-in student of the student app. The teacher app signs in no student, so the values
 * here stay empty (ids 0, no main id); the library reads them only on its student paths.
 */
public class UserInstance {

    public static final UserInstance instance = new UserInstance();

    private final UserInfo userInfo = new UserInfo();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {

        private final StudentInfo studentInfo = new StudentInfo();

        public StudentInfo getStudentInfo() {
            return studentInfo;
        }
    }

    public static class StudentInfo {

        private int id;
        /** The student's membership state; 2 is the one PayActivity prices differently. */
        private int state;
        private String studentMainId;

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getStudentMainId() {
            return studentMainId;
        }
    }
}
