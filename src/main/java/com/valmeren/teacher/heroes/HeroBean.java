/*
 * Holds one page of the heroes ranking as read from a JSON reply: a pagination block carries the
 * row count, an example object with the period name and the list of ranked students. Nothing in
 * these classes sets a field, so each getter returns the type default (null or 0) until something
 * such as a JSON parser fills it.
 */
package com.valmeren.teacher.heroes;

import java.util.List;

/**
 * One page of the heroes ranking (rank/RankList_findHeroList); example.rankName names the period.
 */
public class HeroBean {
    /**
     * pagination : {"totalRows":30,"example":{"rankName":"..."},"resultList":[...]}
     */

    private PaginationBean pagination;

    /**
     * Returns null unless the field was filled, so a caller chaining
     * getPagination().getResultList() needs a null check first.
     */
    public PaginationBean getPagination() {
        return pagination;
    }

    public static class PaginationBean {
        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int totalRows;
        private ExampleBean example;
        /**
         * May be null as well as empty; the size of this list is the number of rows held on this
         * page.
         */
        private List<ResultListBean> resultList;

        public int getTotalRows() {
            return totalRows;
        }

        public ExampleBean getExample() {
            return example;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ExampleBean {
            private String rankName;

            public String getRankName() {
                return rankName;
            }
        }

        /**
         * One ranked student; id is the student id that the details screen asks for.
         */
        public static class ResultListBean {
            /**
             * id : 21
             * studentImgUrl : https://.../a.png
             * rankSort : 1
             * studentName : 张三
             * hmwkTopTimes : 3
             */

            private int id;
            private String studentImgUrl;
            /**
             * rankSort and hmwkTopTimes are kept as text although the sample shows numbers;
             * sorting them as strings puts "10" before "9", so parse them before comparing.
             */
            private String rankSort;
            private String studentName;
            private String hmwkTopTimes;

            /**
             * An int, so a student sent without an id reads as 0.
             */
            public int getId() {
                return id;
            }

            public String getStudentImgUrl() {
                return studentImgUrl;
            }

            public String getRankSort() {
                return rankSort;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getHmwkTopTimes() {
                return hmwkTopTimes;
            }
        }
    }
}
