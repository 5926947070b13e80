package com.valmeren.student.lib.biz.practice.search.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getVideos: a page of master-class videos. filePath is the link of the video file and
 * imgUrl the link of its cover.
 */
public class VideoBean implements Serializable {

    public PaginationBean pagination;

    public static class PaginationBean implements Serializable {
        public int totalRows;
        public List<ResultListBean> resultList;

        public static class ResultListBean implements Serializable {
            public int id;
            /** the video's title */
            public String fileName;
            /** the performer */
            public String masterName;
            public String filePath;
            public String imgUrl;
            public int viewNum;
            public int likeNum;
            public int shareNum;
            /** whether the current user likes it */
            public boolean yesLike;
        }
    }
}
