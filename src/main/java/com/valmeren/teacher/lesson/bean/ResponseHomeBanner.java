package com.valmeren.teacher.lesson.bean;

import java.util.List;

/**
 * The home page banners (advertising/Banner_findAll).
 */
public class ResponseHomeBanner {

    private List<ListAllBean> listAll;

    public List<ListAllBean> getListAll() {
        return listAll;
    }

    /**
     * One banner. urlState 0: no link, 1: a page of the app, whose type number is in url and whose
     * arguments are the JSON text in params, 2: a web page at url.
     */
    public static class ListAllBean {
        /**
         * campusId : 0
         * img : https://.../banner.png
         * urlState : 2
         * hasPermission : true
         * url : https://...
         * params : {"typeId":1,"typeName":"...","groupId":2,"groupName":"...","bookId":2,"bookName":"..."}
         */

        private int campusId;
        private String img;
        private int urlState;
        private boolean hasPermission;
        private String url;
        private String params;

        public int getCampusId() {
            return campusId;
        }

        public String getImg() {
            return img;
        }

        public int getUrlState() {
            return urlState;
        }

        public boolean isHasPermission() {
            return hasPermission;
        }

        public String getUrl() {
            return url;
        }

        public String getParams() {
            return params;
        }
    }
}
