/*
 * Turns the server reply into UpLoadMoreModel with Gson, logging the raw JSON first; subclasses
 * implement onResponse and onError.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.UpLoadMoreModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 上传图片列表
 */

public abstract class UpLoadMoreCallBack extends Callback<UpLoadMoreModel> {
    @Override
    public UpLoadMoreModel parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Log.e("UpLoadMoreCallBack: ", json);
        Gson gson = new Gson();
        // Malformed JSON throws from fromJson and propagates out of this method.
        UpLoadMoreModel loginModel = gson.fromJson(json, UpLoadMoreModel.class);
        return loginModel;
    }
}
