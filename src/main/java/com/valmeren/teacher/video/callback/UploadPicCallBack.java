/*
 * Parses a response body into UploadPicModel via Gson after logging it, for okhttp-utils requests
 * whose results subclasses handle.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.UploadPicModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 上传返回解析
 */

public abstract class UploadPicCallBack extends Callback<UploadPicModel> {
    @Override
    public UploadPicModel parseNetworkResponse(Response response, int id) throws Exception {
        // The body is read once; string() consumes and closes it.
        String json = response.body().string();
        Log.e("UploadPicCallBack: ", json);
        Gson gson = new Gson();
        UploadPicModel model = gson.fromJson(json, UploadPicModel.class);
        return model;
    }
}
