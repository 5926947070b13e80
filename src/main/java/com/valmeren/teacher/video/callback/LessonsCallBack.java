/*
 * Converts the response body to LessonModel with Gson, logging the raw text first; subclasses
 * supply onResponse and onError.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.LessonModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 查看课时信息
 */

public abstract class LessonsCallBack extends Callback<LessonModel> {
    @Override
    public LessonModel parseNetworkResponse(Response response, int id) throws Exception {
        // The body can be consumed only once, so its text is kept in one string.
        String json = response.body().string();
        Log.e("LessonsCallBack: ", json);
        Gson gson = new Gson();
        LessonModel lessonModel = gson.fromJson(json, LessonModel.class);
        return lessonModel;
    }
}
