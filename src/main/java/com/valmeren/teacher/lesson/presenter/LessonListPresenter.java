/*
 * Presenter for a LessonListView that lists lessons, fetches one lesson's details, checks whether
 * a lesson may start and starts it. Each request goes through the SonznApi service on the io
 * scheduler with results on the main thread, and every view call is guarded by isViewAttached. The
 * list and detail calls pass the wrapped response through, while the check and start calls read
 * the error code themselves and map it to separate success and failure callbacks keyed by
 * lessonId. Nothing here requires checkCanStart to run before startLesson.
 */
package com.valmeren.teacher.lesson.presenter;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.SonznBaseSubscriber;
import com.valmeren.teacher.lesson.api.SonznApi;
import com.valmeren.teacher.lesson.base.BasePresenter;
import com.valmeren.teacher.lesson.bean.LessonBean;
import com.valmeren.teacher.lesson.bean.LessonPaginationBean;
import com.valmeren.teacher.lesson.view.LessonListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LessonListPresenter extends BasePresenter<LessonListView> {
    /**
     * 获取课程列表
     */
    public void getLessonList(int pageNum, int pageSize, int status) {
        // pageNum, pageSize and status go to studentLessonList unchanged; no paging arithmetic
        // happens here.
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .studentLessonList(pageNum, pageSize, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase<LessonPaginationBean>>() {
                    @Override
                    protected void onSuccess(SonznResponseBase<LessonPaginationBean> sonznBaseBean) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // The whole SonznResponseBase is forwarded, so the view reads its
                            // error code and LessonPaginationBean itself.
                            getView().getLessonList(sonznBaseBean);
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one lesson; failure hides progress without telling the view.
     */
    public void getLessonDetail(int lessonId) {
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .getLessonDetail(lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase<LessonBean>>() {
                    @Override
                    protected void onSuccess(SonznResponseBase<LessonBean> sonznResponseBase) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getLessonDetail(sonznResponseBase);
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * lessonId is captured by the anonymous subscriber, so each result names the lesson it was
     * asked for even when several checks overlap.
     */
    public void checkCanStart(int lessonId) {
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .checkCanStart(lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase>() {
                    @Override
                    protected void onSuccess(SonznResponseBase sonznResponseBase) {
                        // Error code 0 alone means the lesson can start; any other code is treated
                        // as a refusal.
                        if (sonznResponseBase.getError() == 0) {
                            if (isViewAttached()) {
                                getView().hideProgress();
                                getView().onLessonCanStart(lessonId);
                            }
                        } else {
                            // Routing a non-zero code through this subscriber's own onError gives
                            // a server refusal the same outcome as a failed request, hideProgress
                            // then onLessonCannotStart; e.g. error 3 becomes onError("3",
                            // message), and the message is not passed on to the view.
                            onError(String.valueOf(sonznResponseBase.getError()), sonznResponseBase.getMessage());
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().onLessonCannotStart(lessonId);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same shape as checkCanStart, but asks the server to start the lesson and reports
     * onLessonStarted or onStartLessonFailed.
     */
    public void startLesson(int lessonId) {
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .startLesson(lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase>() {
                    @Override
                    protected void onSuccess(SonznResponseBase sonznResponseBase) {
                        if (sonznResponseBase.getError() == 0) {
                            if (isViewAttached()) {
                                getView().hideProgress();
                                getView().onLessonStarted(lessonId);
                            }
                        } else {
                            // Non-zero codes reuse onError so the view sees onStartLessonFailed
                            // for both server refusals and request failures, with no code or
                            // message.
                            onError(String.valueOf(sonznResponseBase.getError()), sonznResponseBase.getMessage());
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().onStartLessonFailed(lessonId);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
