/*
 * Holds the recent-practice answer as a list of records, each exposing only its song name.
 */
package com.valmeren.student.lib.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getRecentPractice: the songs practised last.
 */
public class PracticeRecentBean implements Serializable {

    /**
     * No default list is created, so this is null until the answer fills it, not empty.
     */
    private List<PracticeRecordListBean> practiceRecordList;

    public List<PracticeRecordListBean> getPracticeRecordList() {
        return practiceRecordList;
    }

    public static class PracticeRecordListBean implements Serializable {
        private String songName;

        public String getSongName() {
            return songName;
        }
    }
}
