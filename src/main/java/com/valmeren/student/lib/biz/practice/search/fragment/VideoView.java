package com.valmeren.student.lib.biz.practice.search.fragment;

import com.valmeren.student.lib.biz.practice.search.bean.VideoBean;

/**
 * A screen that shows VideoPresenter's results.
 */
public interface VideoView {

    /** A page of videos arrived; null when the request failed. */
    void getVideoList(VideoBean videoBean);

    /** The server counted a share of the chosen video. */
    void getShareSucceed();
}
