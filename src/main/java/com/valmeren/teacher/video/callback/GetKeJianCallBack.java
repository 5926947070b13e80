/*
 * Converts a response into GetKeJianModel: the body text is logged under this class's tag, then
 * parsed by a fresh Gson instance.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.GetKeJianModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 获取课件列表
 */

public abstract class GetKeJianCallBack extends Callback<GetKeJianModel> {
    @Override
    public GetKeJianModel parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Log.e("GetKeJianCallBack: ", json);
        Gson gson = new Gson();
        // Invalid JSON throws from fromJson and propagates out of this method.
        GetKeJianModel getKeJianModel = gson.fromJson(json, GetKeJianModel.class);
        return getKeJianModel;
    }
}
