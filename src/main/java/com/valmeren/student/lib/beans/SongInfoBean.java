/*
 * Holds a song's name, book name, course type and page number in a nested EntityBean that is read
 * only through getters.
 */
package com.valmeren.student.lib.beans;

import java.io.Serializable;

/**
 * Answer of getSongInfo: a song's name, textbook, course type and page.
 */
public class SongInfoBean implements Serializable {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean implements Serializable {
        private String name;
        private String bookName;
        private String courseType;
        /**
         * A primitive int, so it reads 0 rather than null until something assigns it.
         */
        private int pageNum;

        public String getName() {
            return name;
        }

        public String getBookName() {
            return bookName;
        }

        public String getCourseType() {
            return courseType;
        }

        public int getPageNum() {
            return pageNum;
        }
    }
}
