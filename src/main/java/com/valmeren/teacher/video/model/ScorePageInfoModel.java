/*
 * Describes one page of a score: its book and piece ids, page index and page number, remote image
 * url and local cache path, plus public lesson piece id and cache file name. getPieceKey gives a
 * key shared by all pages of one piece.
 */
package com.valmeren.teacher.video.model;

public class ScorePageInfoModel {
    private String bookid;
    private String pieceid;

    private int pageindex;
    private String imgurl;
    private String imgCachePath;

    private int page;

    public int lessonPieceId;
    public String cacheFileName;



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

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgCachePath() {
        return imgCachePath;
    }

    public void setImgCachePath(String imgCachePath) {
        this.imgCachePath = imgCachePath;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * With bookid "12" and pieceid "5" the key is "12|5"; a null pieceid gives "12|null". With
     * bookid null it returns the image url, which may also be null.
     */
    public String getPieceKey(){
        if(bookid != null) {
            return bookid + "|" + pieceid;
        }else{
            return imgurl;
        }
    }

}
