/*
 * Maps a response body onto ScanBooksModel with Gson for okhttp-utils; concrete subclasses receive
 * the parsed model in onResponse.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.ScanBooksModel;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 书本区域
 */

public abstract class BooksCallBack extends Callback<ScanBooksModel> {
    @Override
    public ScanBooksModel parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Log.e("BooksCallBack: ", json);
        Gson gson = new Gson();
        // Malformed JSON makes Gson throw, and the exception leaves this method through its throws
        // clause.
        ScanBooksModel loginModel = gson.fromJson(json, ScanBooksModel.class);
        return loginModel;
    }
}
