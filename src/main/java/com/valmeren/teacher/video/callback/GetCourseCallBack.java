/*
 * okhttp-utils callback base whose parse step turns the response body into GetCourseModel via
 * Gson; the model then goes to the subclass's onResponse.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.GetCourseModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 查看教学历史记录
 */

public abstract class GetCourseCallBack extends Callback<GetCourseModel> {
    @Override
    public GetCourseModel parseNetworkResponse(Response response, int id) throws Exception {
        // Reading the body closes it, so one string serves both the log and the parse.
        String json = response.body().string();
        Log.e("GetCourseModel: ", json);
        Gson gson = new Gson();
        GetCourseModel loginModel = gson.fromJson(json, GetCourseModel.class);
        return loginModel;
    }
}
