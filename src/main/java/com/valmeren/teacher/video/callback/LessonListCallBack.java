/*
 * okhttp-utils callback base that decodes a response body into LessonlistModel with Gson after
 * logging the raw JSON.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.LessonlistModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 查看课程列表
 */

public abstract class LessonListCallBack extends Callback<LessonlistModel> {
    @Override
    public LessonlistModel parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Log.e("LessonListCallBack: ", json);
        Gson gson = new Gson();
        // Malformed JSON throws here and leaves the method through its throws clause; unknown keys
        // are ignored.
        LessonlistModel lessonlistModel = gson.fromJson(json, LessonlistModel.class);
        return lessonlistModel;
    }
}
