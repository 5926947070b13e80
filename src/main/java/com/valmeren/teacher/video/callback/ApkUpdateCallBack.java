/*
 * Parses a response into ApkModel for okhttp-utils requests, leaving onResponse and onError to
 * subclasses; the raw body is logged at error level before Gson maps it.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.ApkModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 检测更新
 */

public abstract class ApkUpdateCallBack extends Callback<ApkModel> {
    //ApkModel 返回的结果, intl ,是ID
    @Override
    public ApkModel parseNetworkResponse(Response response, int id) throws Exception {
        // string() consumes the body, so it is read once and the text is reused.
        String json = response.body().string();
        Log.e("GetStudentNumCallBack: ", json);
        Gson gson = new Gson();
        ApkModel loginModel = gson.fromJson(json, ApkModel.class);
        return loginModel;
    }
}
