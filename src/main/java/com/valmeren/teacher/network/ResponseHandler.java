/*
 * Turns the text reply of an HTTP request into typed callbacks for subclasses, onSuccess(T) or
 * onFailure(statusCode, errCode, message). The library's onSuccess and onFailure hooks read a JSON
 * envelope. A reply succeeds only with status 200, a parseable body and a state of 0. Its data is
 * then handed over as a raw string when T is String, or converted with Gson. Server error codes -1
 * and -2 also end the login session.
 */
package com.valmeren.teacher.network;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.valmeren.teacher.App;
import com.valmeren.teacher.user.LoginActivity;
import com.valmeren.teacher.user.UserInfoManager;
import com.valmeren.teacher.utils.ActivityRecord;
import com.valmeren.teacher.utils.JLog;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

public abstract class ResponseHandler<T> extends TextHttpResponseHandler {

    private static final String TAG = "ResponseHandler";
    private static final int STATUS_OK = 200;
    /**
     * Type that Gson converts data into. It stays null until the constructor supplies it or
     * getResultType resolves it from the subclass.
     */
    private Type resultType;

    public ResponseHandler() {
        this(null);
    }

    public ResponseHandler(Type resultType) {
        this.resultType = resultType;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        JLog.d(TAG, "<< 网络请求失败：" + responseString);
        String message = null;
        // -1000 marks a failure with no server code. It remains when the status is 0, the body is
        // empty, or the body has no integer "code" field.
        int errCode = -1000;
        if (statusCode != 0 && !TextUtils.isEmpty(responseString)) {
            try {
                JSONObject json = new JSONObject(responseString);
                errCode = json.getInt("code");
                message = json.getString("message");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        onFailure(statusCode, errCode, TextUtils.isEmpty(message) ? "网络请求失败" : message);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Any other success status, such as 204, is sent down the raw failure path with a null
        // throwable, so that path also tries to read an error body.
        if (statusCode != STATUS_OK) {
            onFailure(statusCode, headers, responseString, null);
            return;
        }
        printlnResponse(responseString);
        if (TextUtils.isEmpty(responseString)) {
            onFailure(statusCode, -1000, "返回数据异常");
            return;
        }

        int errCode;
        String message;
        String data;
        // 解析状态码、返回消息、数据
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            // A missing or non-integer state throws and is reported as a parse failure. The
            // message default applies only when the key is absent.
            errCode = jsonObject.getInt("state");
            message = jsonObject.optString("message", "网络请求失败");
            data = jsonObject.optString("data", null);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(statusCode, -1000, "返回数据解析失败");
            return;
        }

        // 根据状态码返回对应消息
        if (errCode != 0) { // 失败
            // The subscriber's failure callback runs before handleCommonError. It therefore sees
            // the error before any logout and navigation happen.
            onFailure(statusCode, errCode, TextUtils.isEmpty(message) ? "网络请求失败" : message);
            handleCommonError(errCode);
            return;
        } else if (TextUtils.isEmpty(data)) { // 成功无数据
            onSuccess(null);
            return;
        }

        Type resultType = getResultType();
        String typeName = TypeToken.get(resultType).getRawType().getName();
        // Comparing raw type names lets a ResponseHandler<String> receive data verbatim. For
        // example, a data value of abc arrives as "abc" without going through Gson.
        if (typeName.equals(String.class.getName())) { // 返回数据解析为字符串
            onSuccess((T) data);
            return;
        }

        // 将 Data 解析为指定格式
        T result = null;
        try {
            // Object or array data reaches this call as its JSON text. A Gson exception becomes a
            // parse-failure callback instead of propagating.
            result = new Gson().fromJson(data, resultType);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(statusCode, -1000, "返回数据解析失败");
            return;
        }
        onSuccess(result);
    }

    /**
     * 统一的错误方法，用于统一退出登录的接口
     *
     * @param errCode
     */
    private void handleCommonError(int errCode) {
        // Only codes -1 and -2 clear the stored user, finish every recorded activity and start the
        // login screen from the application context.
        if (errCode == -1 || errCode == -2) {
            UserInfoManager.getInstance().handleLogout();
            ActivityRecord.getInstance().finishAllActivity();
            LoginActivity.launch(App.getInstance());
        }
    }

    /**
     * 获取要解析的数据类型
     *
     * @return Type
     */
    private Type getResultType() {
        if (resultType == null) {
            // The direct superclass must be parameterized, as in new ResponseHandler<User>()
            // {...}. A subclass without its own type argument fails this cast. The result is kept
            // in the field, so the reflection runs at most once per handler.
            ParameterizedType superclass = (ParameterizedType) getClass().getGenericSuperclass();
            resultType = superclass.getActualTypeArguments()[0];
        }
        return resultType;
    }

    private void printlnResponse(String responseString) {
        if (responseString == null) {
            return;
        }
        // Long bodies are logged in 4000-character slices. A 9000-character reply prints
        // characters 0–4000, 4000–8000 and 8000–9000.
        if (responseString.length() > 4000) {
            for (int i = 0; i < responseString.length(); i += 4000) {
                if (i + 4000 < responseString.length()) {
                    JLog.d(TAG, "<< 网络请求成功：" + responseString.substring(i, i + 4000));
                    Log.i("TAG","<< 网络请求成功：" + responseString.substring(i, i + 4000));
                } else {
                    JLog.d(TAG, "<< 网络请求成功：" + responseString.substring(i, responseString.length()));
                    Log.i("TAG","<< 网络请求成功：" + responseString.substring(i, responseString.length()));
                }
            }
        } else {
            JLog.d(TAG, "<< 网络请求成功：" + responseString);

            Log.i("TAG","<< 网络请求成功：" +responseString);
        }
    }

    /**
     * Receives null when the state is 0 but data is empty or absent.
     */
    public abstract void onSuccess(T result);

    /**
     * errCode is the server's code, or -1000 for local failures. Calls made from this class never
     * pass an empty message.
     */
    public abstract void onFailure(int statusCode, int errCode, String message);

}
