package com.valmeren.teacher.lesson.bean;

import java.util.List;

/**
 * One page of the teacher's lessons; currentPage is 1-based, pages is the page count.
 */
public class LessonPaginationBean {
    /**
     * pages : 2
     * total : 12
     * items : [...]
     */

    private int pages;
    private int total;
    private List<LessonBean> items;

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<LessonBean> getItems() {
        return items;
    }
}
