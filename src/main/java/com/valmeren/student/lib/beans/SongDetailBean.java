package com.valmeren.student.lib.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getSongDetail: a song to practise, with the links of its tracks and score pages, the
 * viewer's favourite and like state, and, when it is opened for a homework, that homework's state
 * (0 nothing uploaded yet, 1 a recording was uploaded).
 */
public class SongDetailBean implements Serializable {

    private EntityBean entity;
    private int homeworkState;

    public EntityBean getEntity() {
        return entity;
    }

    public int getHomeworkState() {
        return homeworkState;
    }

    public void setHomeworkState(int homeworkState) {
        this.homeworkState = homeworkState;
    }

    public static class EntityBean implements Serializable {
        private int id;
        private String name;
        private String singer;
        private int courseTypeId;
        private String courseType;
        private String textbookId;
        /** favourite record id, 0 when not a favourite */
        private int favouriteId;
        private int favouriteNum;
        private int likeNum;
        private int shareNum;
        private boolean yesLike;
        /** 2: a produced song, shown with its share, like and favourite counts */
        private int permissionType;
        /** melody (part 1) */
        private String zhuZouUrl;
        /** second melody part, empty when the song has one */
        private String zhuZou2Url;
        /** accompaniment */
        private String banZouUrl;
        /** the score, one image per page */
        private List<String> scoreImgUrls;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSinger() {
            return singer;
        }

        public int getCourseTypeId() {
            return courseTypeId;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getTextbookId() {
            return textbookId;
        }

        public int getFavouriteId() {
            return favouriteId;
        }

        public void setFavouriteId(int favouriteId) {
            this.favouriteId = favouriteId;
        }

        public int getFavouriteNum() {
            return favouriteNum;
        }

        public void setFavouriteNum(int favouriteNum) {
            this.favouriteNum = favouriteNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public boolean isYesLike() {
            return yesLike;
        }

        public int getPermissionType() {
            return permissionType;
        }

        public String getZhuZouUrl() {
            return zhuZouUrl;
        }

        public String getZhuZou2Url() {
            return zhuZou2Url;
        }

        public String getBanZouUrl() {
            return banZouUrl;
        }

        public List<String> getScoreImgUrls() {
            return scoreImgUrls;
        }
    }
}
