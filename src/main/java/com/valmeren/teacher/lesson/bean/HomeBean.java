package com.valmeren.teacher.lesson.bean;

import java.util.List;

/**
 * The quality courseware shown on the home page (course/QualityCourseware_findPage).
 */
public class HomeBean {
    /**
     * pagination : {"totalRows":8,"resultList":[...]}
     */

    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public static class PaginationBean {
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * One book group; hasPermission tells whether the teacher may open it.
         */
        public static class ResultListBean {
            /**
             * groupImgUrl : https://.../g.png
             * groupName : 第一册
             * hasPermission : true
             * courseTypeId : 1
             * bookGroupId : 2
             */

            private String groupImgUrl;
            private String groupName;
            private boolean hasPermission;
            private int courseTypeId;
            private String bookGroupId;

            public String getGroupImgUrl() {
                return groupImgUrl;
            }

            public String getGroupName() {
                return groupName;
            }

            public boolean isHasPermission() {
                return hasPermission;
            }

            public int getCourseTypeId() {
                return courseTypeId;
            }

            public String getBookGroupId() {
                return bookGroupId;
            }
        }
    }
}
