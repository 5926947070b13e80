/*
 * Holds one schedule entry inside an EntityBean with its id, title, info and start and end times,
 * all read through getters.
 */
package com.valmeren.student.lib.beans;

import java.io.Serializable;

/**
 * Answer of getScheduleDetail: one schedule entry. It travels to AddScheduleActivity as an intent
 * extra. Times are "yyyy-MM-ddTHH:mm:ss".
 */
public class ScheduleDetailBean implements Serializable {

    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    /**
     * Must stay Serializable: sending the outer bean as an extra serializes this nested object
     * too, and a field type that is not serializable would fail with NotSerializableException.
     */
    public static class EntityBean implements Serializable {
        private long id;
        private String title;
        private String info;
        private String startTm;
        private String endTm;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getStartTm() {
            return startTm;
        }

        public String getEndTm() {
            return endTm;
        }
    }
}
