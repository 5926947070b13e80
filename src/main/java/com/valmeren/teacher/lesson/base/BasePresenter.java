package com.valmeren.teacher.lesson.base;

/**
 * Base presenter holding its view between attachView and detachView. Answers that arrive after
 * the view was detached check isViewAttached and are dropped.
 */
public abstract class BasePresenter<V> {

    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
