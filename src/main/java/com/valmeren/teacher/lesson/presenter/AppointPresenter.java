/*
 * Presenter that backs an AppointView with four network calls: fetch the teacher's appointment
 * list, fetch teacher info, submit updated appointment slots with a lesson length, and fetch the
 * minimum lesson fee setting. Each call gets the SonznApi service from RetrofitClient, runs on the
 * io scheduler and delivers on the Android main thread. Every callback that touches the view first
 * checks isViewAttached, so a detached view simply drops the result. The first three calls use
 * SonznBaseSubscriber, while the fee lookup uses BaseSubscriber with a ResponseBase wrapper.
 */
package com.valmeren.teacher.lesson.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.SonznBaseSubscriber;
import com.valmeren.teacher.lesson.api.SonznApi;
import com.valmeren.teacher.lesson.base.BasePresenter;
import com.valmeren.teacher.lesson.bean.AppointBean;
import com.valmeren.teacher.lesson.bean.AppointDayItemBean;
import com.valmeren.teacher.lesson.bean.MinCourseMoneyBean;
import com.valmeren.teacher.lesson.bean.TeacherBean;
import com.valmeren.teacher.lesson.view.AppointView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public class AppointPresenter extends BasePresenter<AppointView> {

    /**
     * 获取老师预约列表
     */
    public void getTeacherAppointList() {
        // The raw SonznResponseBase is passed to the view unchanged, so the view reads its error
        // code and data itself.
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .getTeacherAppointList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase>() {
                    @Override
                    protected void onSuccess(SonznResponseBase sonznBaseBean) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().getTeacherAppointList(sonznBaseBean);
                        }
                    }

                    // On failure only the progress indicator is hidden; the view gets no error
                    // callback, code or message.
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
     * 获取老师信息
     */
    public void getTeacherInfo() {
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .getTeacherInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase<TeacherBean>>() {
                    // Unlike the other calls, success here forwards the response without calling
                    // hideProgress.
                    @Override
                    protected void onSuccess(SonznResponseBase<TeacherBean> sonznResponseBase) {
                        if (isViewAttached()) {
                            getView().getTeacherInfo(sonznResponseBase);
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
     * 更新预约信息
     */
    public void updateAppoint(List<AppointDayItemBean> list, int lessonMinutes) {
        // The body comes back as an untyped ResponseBody because the shape of resultData depends
        // on the error code, so it is parsed by hand below.
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .updateAppoint(list,lessonMinutes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onSuccess(ResponseBody responseBody) {
                        int errorCode;
                        String errorMessage;
                        String errorData;
                        // The body is only read when a view is attached; otherwise the response is
                        // dropped unread.
                        if (isViewAttached()) {
                            getView().hideProgress();
                            try {
                                // responseBody.string() consumes the stream, so the body can be
                                // parsed only once; the JSON must be an object with error, message
                                // and resultData members, since all three are read before any
                                // branch.
                                JsonObject responseBodyString = new JsonParser().parse(responseBody.string()).getAsJsonObject();
                                errorCode = responseBodyString.get("error").getAsInt();
                                errorMessage = responseBodyString.get("message").getAsString();
                                errorData = responseBodyString.get("resultData").toString();
                                // For code 91000 resultData is decoded as a list of AppointBean
                                // and handed to the list overload of updateAppoint; any other
                                // code, including 0, goes to the message overload, e.g. error 5
                                // with message m calls updateAppoint(5, m).
                                if (errorCode == 91000 ) {
                                    // The anonymous TypeToken subclass keeps the List<AppointBean>
                                    // generic type so Gson builds typed elements rather than maps.
                                    List<AppointBean> mLists = new Gson().fromJson(errorData, new TypeToken<List<AppointBean>>(){}.getType());
                                    getView().updateAppoint(errorCode,mLists);
                                } else {
                                    getView().updateAppoint(errorCode,errorMessage);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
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
     * 获取最低的上课金额
     */
    public void getMinCourseMoney() {
        // The string argument is a configuration key sent as is; this call uses BaseSubscriber and
        // ResponseBase rather than the Sonzn pair used above.
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .getMinCourseMoney("plw_lesson_min_money")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<MinCourseMoneyBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<MinCourseMoneyBean> minCourseMoneyBeanResponseBase) {
                        // A missing config ends the callback before the view check, so the view is
                        // not updated; getData() must return non-null for this check to run.
                        if (minCourseMoneyBeanResponseBase.getData().getConfig()==null){
                            return;
                        }
                        if (isViewAttached()) {
                            MinCourseMoneyBean.ConfigBean configBean = minCourseMoneyBeanResponseBase.getData().getConfig();
                            // Only codeConfigDesc from the config reaches the view.
                            getView().getMinCourseMoney(configBean.getCodeConfigDesc());
                        }
                    }

                    // Errors are ignored entirely: no progress change and no view callback.
                    @Override
                    protected void onError(String code, String msg) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
