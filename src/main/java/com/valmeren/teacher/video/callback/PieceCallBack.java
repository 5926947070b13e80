/*
 * Decodes a response into ScanpiecesModel for okhttp-utils by reading the body text, logging it,
 * and passing it through Gson; subclasses handle the result.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.ScanpiecesModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 片区扫描的网络数据返回
 */

public abstract class PieceCallBack extends Callback<ScanpiecesModel> {
    @Override
    public ScanpiecesModel parseNetworkResponse(Response response, int id) throws Exception {
        // Reading the body consumes it, so the text is read once and reused.
        String json = response.body().string();
        Log.e("PieceCallBack", json);
        Gson gson = new Gson();
        ScanpiecesModel loginModel = gson.fromJson(json, ScanpiecesModel.class);
        return loginModel;
    }
}
