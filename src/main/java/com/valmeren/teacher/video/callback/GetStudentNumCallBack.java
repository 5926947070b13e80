/*
 * Parses a response into StudentModel for okhttp-utils requests: it reads the body text, logs it
 * at error level, and maps it with Gson, leaving onResponse and onError to subclasses.
 */
package com.valmeren.teacher.video.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.valmeren.teacher.video.model.StudentModel;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Response;

/**
 * 查看学生数量
 */

public abstract class GetStudentNumCallBack extends Callback<StudentModel> {
    private ArrayList<StudentModel.ResultDataBean.ItemsBean> slist;

    @Override
    public StudentModel parseNetworkResponse(Response response, int id) throws Exception {
        String json = response.body().string();
        Log.e("GetStudentNumCallBack: ", json);
        Gson gson = new Gson();
        // Malformed JSON makes fromJson throw out of this method.
        StudentModel loginModel = gson.fromJson(json, StudentModel.class);
        return loginModel;
    }
}
