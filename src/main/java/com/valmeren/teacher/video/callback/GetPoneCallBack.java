/*
 * Turns a response body into GetPhoneModel with Gson after logging the raw text; subclasses
 * receive the parsed model.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.GetPhoneModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 获取电话号
 */

public abstract class GetPoneCallBack extends Callback<GetPhoneModel> {
    @Override
    public GetPhoneModel parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Log.e("GetStudentNumCallBack: ", json);
        Gson gson = new Gson();
        // Unknown JSON keys are skipped; fields absent from the JSON stay unset.
        GetPhoneModel loginModel = gson.fromJson(json, GetPhoneModel.class);
        return loginModel;
    }
}
