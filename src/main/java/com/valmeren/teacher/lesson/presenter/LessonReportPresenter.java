/*
 * Presenter for a LessonReportView that loads a lesson's report and uploads a filled-in report.
 * Loading forwards the wrapped LessonReportBean response to the view; uploading sends five step
 * scores, a mark, a description and a map of file parts, then reports success only when the
 * server's error code is 0. Both calls run on the io scheduler, deliver on the main thread and
 * skip the view when it is detached.
 */
package com.valmeren.teacher.lesson.presenter;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.SonznBaseSubscriber;
import com.valmeren.teacher.lesson.api.SonznApi;
import com.valmeren.teacher.lesson.base.BasePresenter;
import com.valmeren.teacher.lesson.bean.LessonReportBean;
import com.valmeren.teacher.lesson.view.LessonReportView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class LessonReportPresenter extends BasePresenter<LessonReportView> {
    /**
     * Load failures only hide progress; the view gets no error callback.
     */
    public void getLessonReport(int lessonId) {
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .lessonReport(lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase<LessonReportBean>>() {
                    @Override
                    protected void onSuccess(SonznResponseBase<LessonReportBean> sonznBaseBean) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getLessonReport(sonznBaseBean);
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
     * All scores, the mark, the description and the files are passed through as is; the
     * description and each file part must already be built as RequestBody values by the caller.
     */
    public void uploadLessonReport(int reportId,int stepOne,int stepTwo,int stepThree,
                                   int stepFour,int stepFive,int mark,
                                   RequestBody description,
                                   Map<String, RequestBody> files) {
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .uploadLessonReport(reportId,stepOne,stepTwo,stepThree,stepFour,stepFive,mark,description, files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase>() {
                    @Override
                    protected void onSuccess(SonznResponseBase sonznResponseBase) {
                        // Only error code 0 counts as uploaded; the whole response is then passed
                        // to onLessonReportUploaded.
                        if (sonznResponseBase.getError() == 0) {
                            if (isViewAttached()) {
                                getView().hideProgress();
                                getView().onLessonReportUploaded(sonznResponseBase);
                            }
                        } else {
                            // Non-zero codes are sent through onError, so a rejected report and a
                            // failed request both end in hideProgress and
                            // onUploadLessonReportFailed, with no code or message reaching the
                            // view.
                            onError(String.valueOf(sonznResponseBase.getError()), sonznResponseBase.getMessage());
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().onUploadLessonReportFailed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
