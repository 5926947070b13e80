package com.valmeren.student.lib.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A page of textbooks (getTextBooks, findBookWithName, searchCourse).
 */
public class CourseBookBean implements Serializable {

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
            private String name;
            /** cover of a book group */
            private String imgUrl;
            /** cover of a single textbook */
            private String textbookImgUrl;
            /** number of textbooks in a group */
            private int textBookNum;
            /** number of songs in a textbook */
            private int num;
            /** a group shared by every course type */
            private boolean common;
            /** favourite record id, 0 when not a favourite */
            private int favouriteId;
            /** 0: the student has not opened this course type */
            private int myOrder;
            private int courseTypeId;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTextbookImgUrl() {
                return textbookImgUrl;
            }

            public int getTextBookNum() {
                return textBookNum;
            }

            public int getNum() {
                return num;
            }

            public boolean isCommon() {
                return common;
            }

            public int getFavouriteId() {
                return favouriteId;
            }

            public int getMyOrder() {
                return myOrder;
            }

            public int getCourseTypeId() {
                return courseTypeId;
            }
        }
    }
}
