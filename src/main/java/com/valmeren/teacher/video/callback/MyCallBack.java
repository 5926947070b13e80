/*
 * Maps a response body onto MyModel with Gson after logging it; concrete subclasses receive the
 * parsed model.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.MyModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 解析我的
 */

public abstract class MyCallBack extends Callback<MyModel> {
    @Override
    public MyModel parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Log.e("parseNetworkResponse: ", json);
        Gson gson = new Gson();
        // Fields missing from the JSON remain unset in the returned model.
        MyModel myModel = gson.fromJson(json, MyModel.class);
        return myModel;
    }
}
