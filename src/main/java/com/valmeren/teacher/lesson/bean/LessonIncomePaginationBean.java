package com.valmeren.teacher.lesson.bean;

import java.util.List;

/**
 * One page of lesson income rows; currentPage is 1-based, pages is the page count.
 */
public class LessonIncomePaginationBean {
    /**
     * pages : 3
     * total : 25
     * items : [...]
     */

    private int pages;
    private int total;
    private List<LessonIncomeBean> items;

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public List<LessonIncomeBean> getItems() {
        return items;
    }
}
