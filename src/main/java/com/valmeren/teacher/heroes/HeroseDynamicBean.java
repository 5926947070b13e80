package com.valmeren.teacher.heroes;

import java.util.List;

/**
 * One page of a student's bonus point feed (rank/BonusPoint_findForHero).
 */
public class HeroseDynamicBean {

    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public static class PaginationBean {
        private int totalRows;
        private List<ResultListBean> resultList;

        public int getTotalRows() {
            return totalRows;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * One bonus: type says what earned it (the feed shows types 1, 2, 3, 6 and 8), jsonObj is
         * JSON text with the details (DynamicJsonBean).
         */
        public static class ResultListBean {
            /**
             * bonusPointTm : 2019-01-05T10:00:00
             * point : 5
             * type : 1
             * jsonObj : {"teacherGrade":1}
             */

            private String bonusPointTm;
            private String point;
            private int type;
            private String jsonObj;

            public String getBonusPointTm() {
                return bonusPointTm;
            }

            public String getPoint() {
                return point;
            }

            public int getType() {
                return type;
            }

            public String getJsonObj() {
                return jsonObj;
            }
        }
    }
}
