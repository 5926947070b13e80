/*
 * Reads the body, logs it, and maps it onto IslessonModel with Gson; the model is handed on to the
 * subclass's onResponse.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.IslessonModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 查看本节课信息
 */

public abstract class IslessonCallBack extends Callback<IslessonModel> {
    @Override
    public IslessonModel parseNetworkResponse(Response response, int id) throws Exception {
        // string() reads and closes the body, so it must run only once per response.
        String json = response.body().string();
        Log.e("IslessonModel: ", json);
        Gson gson = new Gson();
        IslessonModel islessonModel = gson.fromJson(json, IslessonModel.class);
        return islessonModel;
    }
}
