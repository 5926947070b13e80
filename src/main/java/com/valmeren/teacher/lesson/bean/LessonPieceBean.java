/*
 * Serializable courseware item, so it can be placed in an Intent or Bundle; its int fields stay 0
 * until set.
 */
package com.valmeren.teacher.lesson.bean;

import java.io.Serializable;
import java.util.List;

public class LessonPieceBean implements Serializable {
    /**
     * bookId : 2
     * pieceId : 4
     * pages : 3
     * bookTitle : 第2册0131
     * pieceTitle : 第4.3.2课
     * lessonPieceId : 5
     * pageImgs
     */

    private int bookId;
    /**
     * pieceId and lessonPieceId are separate ids, and SonznApi.deleteCourseware takes the
     * lessonPieceId.
     */
    private int pieceId;
    /**
     * pages is stored apart from pageImgs, and nothing here keeps it equal to pageImgs.size().
     */
    private int pages;
    private String bookTitle;
    private String pieceTitle;
    private int lessonPieceId;
    private List<String> pageImgs;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getPieceId() {
        return pieceId;
    }

    public void setPieceId(int pieceId) {
        this.pieceId = pieceId;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getPieceTitle() {
        return pieceTitle;
    }

    public void setPieceTitle(String pieceTitle) {
        this.pieceTitle = pieceTitle;
    }

    public int getLessonPieceId() {
        return lessonPieceId;
    }

    public void setLessonPieceId(int lessonPieceId) {
        this.lessonPieceId = lessonPieceId;
    }

    /**
     * Returns the held list itself, so a caller's edits change this bean.
     */
    public List<String> getPageImgs() {
        return pageImgs;
    }

    public void setPageImgs(List<String> pageImgs) {
        this.pageImgs = pageImgs;
    }
}
