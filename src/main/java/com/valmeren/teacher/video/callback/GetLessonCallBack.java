/*
 * Parses the server reply into GetLessonModel for okhttp-utils; subclasses must implement
 * onResponse and onError to use it.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.GetLessonModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 获取下节课
 */

public abstract class GetLessonCallBack extends Callback<GetLessonModel> {
    @Override
    public GetLessonModel parseNetworkResponse(Response response, int id) throws Exception {
        // The body is consumed here, so it is read only once and reused for logging and parsing.
        String json = response.body().string();
        Log.e("GetLessonModel: ", json);
        Gson gson = new Gson();
        GetLessonModel lessonModel = gson.fromJson(json, GetLessonModel.class);
        return lessonModel;
    }
}
