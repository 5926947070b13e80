package com.valmeren.teacher.video.model;

import java.util.ArrayList;

/**
 * 片区扫描: the pieces of the chosen books; resultData.items lists them.
 * Same envelope as UploadPicModel.
 */
public class ScanpiecesModel {
    private int code;
    private String message;
    private String mime;
    private ResultDataBean resultData;
    private int timestamp;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMime() {
        return mime;
    }

    public ResultDataBean getResultData() {
        return resultData;
    }

    public int getTimestamp() {
        return timestamp;
    }

    /**
     * items are the rows, with snake_case names as the server sends them.
     */
    public static class ResultDataBean {
        private ArrayList<ItemsBean> items;

        public ArrayList<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private int bookId;
            private int pieceId;
            private String name;
            private int pages;
            /**
             * The piece's score pages in order, one image url each.
             */
            private ArrayList<String> page_imgs;

            public int getBookId() {
                return bookId;
            }

            public int getPieceId() {
                return pieceId;
            }

            public String getName() {
                return name;
            }

            public int getPages() {
                return pages;
            }

            public ArrayList<String> getPage_imgs() {
                return page_imgs;
            }
        }
    }
}
