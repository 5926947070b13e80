/*
 * Reads the whole response as text, logs it, and converts it with Gson into DeleteClassModel;
 * subclasses handle the result and any errors.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.DeleteClassModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 删除班级
 */

public abstract class DeleteClassCallBack extends Callback<DeleteClassModel> {
    @Override
    public DeleteClassModel parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Log.e("DeleteClassCallBack: ", json);
        Gson gson = new Gson();
        // JSON keys with no matching field are ignored, and fields absent from the JSON are left
        // unset.
        DeleteClassModel loginModel = gson.fromJson(json, DeleteClassModel.class);
        return loginModel;
    }
}
