/*
 * Converts a response into VerificeModel: the body text is logged, then mapped by Gson, and the
 * model goes to the subclass's onResponse.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.VerificeModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 验证码验证
 */

public abstract class VerificeCallBack extends Callback<VerificeModel> {
    @Override
    public VerificeModel parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Log.e("VerificeCallBack: ", json);
        Gson gson = new Gson();
        // Unknown keys are ignored; invalid JSON throws out of this method.
        VerificeModel verificeModel = gson.fromJson(json, VerificeModel.class);
        return verificeModel;
    }
}
