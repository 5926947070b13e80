/*
 * Sends the close lesson request through SonznApi on an io thread and reports the outcome to the
 * attached LessonOperView on the main thread; the outcome is dropped if the view has detached.
 */
package com.valmeren.teacher.video.presenter;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.SonznBaseSubscriber;
import com.valmeren.teacher.lesson.api.SonznApi;
import com.valmeren.teacher.lesson.base.BasePresenter;
import com.valmeren.teacher.video.view.LessonOperView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Operations on a running lesson: closing it when the class ends.
 */
public class LessonOperPresenter extends BasePresenter<LessonOperView> {

    /**
     * Closes the lesson; index is the lesson's position, handed back to the view.
     */
    public void closeLesson(int lessonId, final int index) {
        // index is not sent to the server; it only travels back to the view.
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .closeLesson(lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase>() {
                    @Override
                    protected void onSuccess(SonznResponseBase sonznResponseBase) {
                        // Only error 0 counts as closed. Any other value, for example 2, goes to
                        // onError("2", message), so the view hears onCloseLessonFailed with the
                        // same index.
                        if (sonznResponseBase.getError() == 0) {
                            if (isViewAttached()) {
                                getView().hideProgress();
                                getView().onLessonClosed(index);
                            }
                        } else {
                            onError(String.valueOf(sonznResponseBase.getError()), sonznResponseBase.getMessage());
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        // Progress is hidden whether the close succeeded or failed, but only while
                        // the view is attached.
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().onCloseLessonFailed(index);
                        }
                    }

                    // Completion carries no result, so nothing happens here.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
