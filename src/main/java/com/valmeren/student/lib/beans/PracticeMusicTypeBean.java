package com.valmeren.student.lib.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A page of course types (findMyCourseTypes) or of songs (searchSingleSong); both share this shape.
 * For a course type, id and courseType are set; for a song, id, name, pageNum, textbookId,
 * courseTypeId and myOrder.
 */
public class PracticeMusicTypeBean implements Serializable {

    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public static class PaginationBean implements Serializable {
        private int totalRows;
        private List<ResultListBean> resultList;

        public int getTotalRows() {
            return totalRows;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean implements Serializable {
            private int id;
            private String courseType;
            private String name;
            private int pageNum;
            /** 0: the student has not opened this course type */
            private int myOrder;
            private int courseTypeId;
            private String textbookId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getName() {
                return name;
            }

            public int getPageNum() {
                return pageNum;
            }

            public int getMyOrder() {
                return myOrder;
            }

            public int getCourseTypeId() {
                return courseTypeId;
            }

            public String getTextbookId() {
                return textbookId;
            }
        }
    }
}
