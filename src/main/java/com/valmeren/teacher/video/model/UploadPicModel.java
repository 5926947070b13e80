/*
 * Holds the reply to an image upload: a status code, message, mime type and timestamp, plus a
 * nested ResultDataBean with the stored path and the piece, book and lesson ids the image belongs
 * to. Every member is a plain getter or setter with no checks, so any value, including null,
 * passes through as set.
 */
package com.valmeren.teacher.video.model;

public class UploadPicModel {
    private int code;
    private String message;
    private String mime;
    private ResultDataBean resultData;
    /**
     * Kept as an int, so it holds at most 2147483647.
     */
    private int timestamp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Ids here are ints, while the other models keep book and piece ids as strings, so callers
     * convert between them.
     */
    public static class ResultDataBean {
        private int piece_id;
        private String path;
        private int book_id;
        private int lesson_id;

        public int getPiece_id() {
            return piece_id;
        }

        public void setPiece_id(int piece_id) {
            this.piece_id = piece_id;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getBook_id() {
            return book_id;
        }

        public void setBook_id(int book_id) {
            this.book_id = book_id;
        }

        public int getLesson_id() {
            return lesson_id;
        }

        public void setLesson_id(int lesson_id) {
            this.lesson_id = lesson_id;
        }
    }
}
