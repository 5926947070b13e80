/*
 * Generic paged response whose pagination part carries the rows, the total row count and an
 * optional example holding a homework count. The accessors never throw when pagination is missing:
 * getTotalRows then returns 0 and getList returns null, and PageLoader relies on both.
 */
package com.valmeren.teacher.network;

import com.valmeren.teacher.base.BaseBean;

import java.util.List;

public class PageBean<E> extends BaseBean {

    public PaginationBean<E> pagination;

    public int getTotalRows() {
        return pagination == null ? 0 : pagination.totalRows;
    }

    public List<E> getList() {
        return pagination == null ? null : pagination.resultList;
    }

    public int getomeWorkCount() {
        // pagination.example may be left out by the server; treat it as zero.
        return pagination == null || pagination.example == null ? 0 : pagination.example.homeWorkCount;
    }

    public static class PaginationBean<E> extends BaseBean {

        public ExampleBean example;

        public int totalRows;
        public List<E> resultList;

        public static class ExampleBean {
            public int homeWorkCount;
        }

    }

}
