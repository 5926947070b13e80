package com.valmeren.teacher.heroes;

import java.util.List;

/**
 * One student's place in the ranking and the points behind it (rank/RankList_findRankInfo).
 */
public class HeroesDetailsBean {

    private RankStudentBean rankStudent;
    private List<GroupPointListBean> groupPointList;

    public RankStudentBean getRankStudent() {
        return rankStudent;
    }

    public List<GroupPointListBean> getGroupPointList() {
        return groupPointList;
    }

    /**
     * sex 0 is a boy; startTm and endTm bound the ranking period as "yyyy-MM-ddTHH:mm:ss".
     */
    public static class RankStudentBean {
        /**
         * studentId : 21
         * studentName : 张三
         * portraitImgUrl : https://.../a.png
         * sex : 0
         * rankPoint : 120
         * rankSort : 1
         * startTm : 2019-01-01T00:00:00
         * endTm : 2019-01-07T23:59:59
         */

        private int studentId;
        private String studentName;
        private String portraitImgUrl;
        private int sex;
        private String rankPoint;
        private String rankSort;
        private String startTm;
        private String endTm;

        public int getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getPortraitImgUrl() {
            return portraitImgUrl;
        }

        public int getSex() {
            return sex;
        }

        public String getRankPoint() {
            return rankPoint;
        }

        public String getRankSort() {
            return rankSort;
        }

        public String getStartTm() {
            return startTm;
        }

        public String getEndTm() {
            return endTm;
        }
    }

    /**
     * Points of one kind; type picks the icon (1, 2, 3, 6 and 8 have one).
     */
    public static class GroupPointListBean {
        private int type;
        private String poinTypeDesc;
        private String point;

        public int getType() {
            return type;
        }

        public String getPoinTypeDesc() {
            return poinTypeDesc;
        }

        public String getPoint() {
            return point;
        }
    }
}
