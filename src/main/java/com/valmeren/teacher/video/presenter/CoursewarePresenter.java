/*
 * Calls SonznApi through the shared RetrofitClient for a lesson's courseware and reports back to
 * the attached CoursewareView. Each request runs on an io thread and its callbacks run on the main
 * thread. Every callback first checks isViewAttached, so an answer that arrives after the view has
 * detached is dropped. When the view is attached, both the success and the error path of each call
 * hide the progress indicator.
 */
package com.valmeren.teacher.video.presenter;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.SonznBaseSubscriber;
import com.valmeren.teacher.lesson.api.SonznApi;
import com.valmeren.teacher.lesson.base.BasePresenter;
import com.valmeren.teacher.video.bean.CoursewareBean;
import com.valmeren.teacher.video.view.CoursewareView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The courseware (score pieces) of a lesson: loads the list and deletes one piece from it.
 */
public class CoursewarePresenter extends BasePresenter<CoursewareView> {

    /**
     * Loads the lesson's courseware; forceUpdate is handed back to the view with the answer.
     */
    public void getCoursewareList(int lessonId, final boolean forceUpdate) {
        // The view receives the whole response, error code included, with forceUpdate passed
        // through unchanged. onError only hides the progress and does not tell the view.
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .getCoursewareList(lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase<List<CoursewareBean>>>() {
                    @Override
                    protected void onSuccess(SonznResponseBase<List<CoursewareBean>> response) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getCoursewareList(response, forceUpdate);
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }

                    // Nothing to do on completion; every outcome is handled in onSuccess and
                    // onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes one piece of the courseware; index is the piece's position, handed back to the view.
     */
    public void deleteCourseware(int lessonPieceId, final int index) {
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .deleteCourseware(lessonPieceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase>() {
                    @Override
                    protected void onSuccess(SonznResponseBase sonznResponseBase) {
                        // A delivered response can still carry a non-zero error. For example,
                        // error 3 becomes onError("3", message), so the view gets
                        // onDeleteCoursewareFailed with the same index.
                        if (sonznResponseBase.getError() == 0) {
                            if (isViewAttached()) {
                                getView().hideProgress();
                                getView().onCoursewareDeleted(index);
                            }
                        } else {
                            onError(String.valueOf(sonznResponseBase.getError()), sonznResponseBase.getMessage());
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // The index lets the view find the row whose delete failed, just as
                            // onCoursewareDeleted uses it for the removed row.
                            getView().onDeleteCoursewareFailed(index);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
