package com.valmeren.student.lib.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getSongHomeWork: the homework given on one song.
 */
public class SongHomeWorkDetailBean implements Serializable {

    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean implements Serializable {
        private String createTm;
        private String updateTm;
        private String homeworkDescribe;
        private String homeworkContent;
        /** 0 none, 1 优, 2 良, 3 中, 4 优+, 5 良+, 6 中+ */
        private int homeworkGrade;
        /** id of the uploaded recording, 0 when nothing was uploaded */
        private int fileId;
        /** link of the uploaded recording */
        private String filePath;
        private int point;
        /** set on the client while this row's recording plays */
        private transient boolean play;

        public String getCreateTm() {
            return createTm;
        }

        public String getUpdateTm() {
            return updateTm;
        }

        public String getHomeworkDescribe() {
            return homeworkDescribe;
        }

        public String getHomeworkContent() {
            return homeworkContent;
        }

        public int getHomeworkGrade() {
            return homeworkGrade;
        }

        public int getFileId() {
            return fileId;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getPoint() {
            return point;
        }

        public boolean isPlay() {
            return play;
        }
    }
}
