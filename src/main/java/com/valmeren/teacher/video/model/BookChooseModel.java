/*
 * Plain holder for a chosen book id and piece id as strings, with no validation.
 */
package com.valmeren.teacher.video.model;

public class BookChooseModel {
    private String bookid;
    private String pieceid;

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getPieceid() {
        return pieceid;
    }

    public void setPieceid(String pieceid) {
        this.pieceid = pieceid;
    }
}
