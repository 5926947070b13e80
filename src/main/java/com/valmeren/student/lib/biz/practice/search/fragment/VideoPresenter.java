package com.valmeren.student.lib.biz.practice.search.fragment;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.biz.practice.search.bean.VideoBean;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.UserInstance;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads master-class videos page by page (10 a page) for a VideoView and records likes, views and
 * shares. Likes are made in the name of the student (userType 1) or of the signed-in teacher,
 * "TEACHER_ID" (userType 2).
 */
public class VideoPresenter {

    private static final int PAGE_SIZE = 10;

    private final VideoView view;
    private final boolean isStudent;

    public VideoPresenter(VideoView view, boolean isStudent) {
        this.view = view;
        this.isStudent = isStudent;
    }

    /**
     * @param page         0-based page
     * @param courseTypeId course type filter, null for all
     * @param textbookId   textbook filter, null for all
     * @param keyword      page number or title, null for all
     * @param searchType   1 by page number, 2 by title
     */
    public void getVideoList(int page, String courseTypeId, String textbookId, String keyword, int searchType) {
        RetrofitClient.getInstance().getServiceApi()
                .getVideos(page * PAGE_SIZE, PAGE_SIZE, courseTypeId, textbookId, keyword, searchType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<VideoBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<VideoBean> response) {
                        view.getVideoList(response.getData());
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        view.getVideoList(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** Likes (true) or takes back the like of (false) a video. */
    public void masterLike(int videoId, boolean like) {
        int userId;
        int userType;
        if (isStudent) {
            userId = UserInstance.instance.getUserInfo().getStudentInfo().getId();
            userType = 1;
        } else {
            userId = Integer.parseInt(EasySharePreference.getPrefInstance(PLWApplication.getInstance())
                    .getString("TEACHER_ID", "0"));
            userType = 2;
        }
        RetrofitClient.getInstance().getServiceApi()
                .masterLike(userId, videoId, like, userType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(quiet());
    }

    /** Counts one view of a video. */
    public void masterSave(int videoId) {
        RetrofitClient.getInstance().getServiceApi()
                .masterSave(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(quiet());
    }

    /** Counts one share of a video; the view hears of it through getShareSucceed. */
    public void masterShareSave(int videoId) {
        RetrofitClient.getInstance().getServiceApi()
                .masterShareSave(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase response) {
                        view.getShareSucceed();
                    }

                    @Override
                    protected void onError(String code, String msg) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static BaseSubscriber<ResponseBase> quiet() {
        return new BaseSubscriber<ResponseBase>() {
            @Override
            protected void onSuccess(ResponseBase response) {

            }

            @Override
            protected void onError(String code, String msg) {

            }

            @Override
            public void onComplete() {

            }
        };
    }
}
