/*
 * Parses a login response into LoginModel for okhttp-utils: the body is read as text, logged, and
 * mapped with Gson; subclasses receive the model in onResponse and handle failures in onError.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.LoginModel;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Response;

/**
 * 登录返回
 */
public abstract class LoginCallBack extends Callback<LoginModel> {
    //LoginModel 返回的结果, intl ,是ID
    private ArrayList<LoginModel> list = new ArrayList<>();

    @Override
    public LoginModel parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Log.e("parseNetworkResponse: ", json);
        Gson gson = new Gson();
        // Invalid JSON makes fromJson throw out of this method.
        LoginModel loginModel = gson.fromJson(json, LoginModel.class);
        return loginModel;
    }
}
