/*
 * Sends every network request through one shared AsyncHttpClient, configured once in the static
 * block, and resolves relative paths against BASE_URL. Each request method that takes params first
 * replaces null params with an empty RequestParams, and every request method then checks
 * NetUtils.hasNetwork. Without a network nothing is sent: the handler gets onStart, onFailure and
 * onFinish at once on the calling thread and the method returns null, so callers must accept a
 * null RequestHandle. get and post also append token, uid and userType when a teacher token is
 * stored in preferences, while the JSON, entity and image variants add no such fields.
 */
package com.valmeren.teacher.network;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.teacher.App;
import com.valmeren.teacher.utils.JLog;
import com.valmeren.teacher.utils.NetUtils;

import cz.msebera.android.httpclient.HttpEntity;

import java.io.File;
import java.io.FileNotFoundException;

public class HttpClient {

    private static final String TAG = "HttpClient";

    /**
     * Read from the teacher.server system property, with the built-in value as fallback; relative
     * paths are appended with no separator, so the base must end with a slash.
     */
    private static final String BASE_URL = System.getProperty("teacher.server", "https://www.api-host.example/seasonapp1.0.0/");

    private static final AsyncHttpClient ASYNC_CLIENT = new AsyncHttpClient();

    static {
        // Values are in milliseconds: 10 s to connect and 20 s for a response, with up to 3
        // retries spaced 1.5 s apart.
        ASYNC_CLIENT.setConnectTimeout(10000);
        ASYNC_CLIENT.setResponseTimeout(20000);
        ASYNC_CLIENT.setMaxRetriesAndTimeout(3, 1500);
        ASYNC_CLIENT.setLoggingEnabled(false);
    }

    public static RequestHandle get(String url, RequestParams params, ResponseHandler handler) {
        params = addCommonParams(params);
        // 日志中不输出 token
        String paramsLog = params.toString();
        String token = EasySharePreference.getPrefInstance(PLWApplication.getInstance())
                .getString("TEACHER_TOKEN", null);
        // With no stored token the request goes out without token, uid or userType; when a token
        // exists, uid can still be null if TEACHER_ID is not stored.
        if (token != null) {
            params.add("token", token);
            params.add("uid", EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString(
                    "TEACHER_ID", null));
            params.add("userType", "2");
        }
        JLog.e(TAG, ">> 发起GET请求...");
        url = getAbsoluteUrl(url);
        JLog.e(TAG, ">> 请求地址：" + url);
        JLog.e(TAG, ">> 请求参数：" + paramsLog);
        if (NetUtils.hasNetwork(App.getInstance())) {
            return ASYNC_CLIENT.get(url, params, handler);
        } else {
            JLog.e(TAG, ">> 网络连接异常");
            onNetDisabled(handler);
        }
        return null;
    }

    public static RequestHandle post(String url, RequestParams params, ResponseHandler handler) {
        params = addCommonParams(params);
        // 日志中不输出 token
        String paramsLog = params.toString();
        String token = EasySharePreference.getPrefInstance(PLWApplication.getInstance())
                .getString("TEACHER_TOKEN", null);
        if (token != null) {
            params.add("token", token);
            params.add("uid", EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString(
                    "TEACHER_ID", null));
            params.add("userType", "2");
        }
        JLog.e(TAG, ">> 发起POST请求...");
        url = getAbsoluteUrl(url);
        JLog.e(TAG, ">> 请求地址：" + url);
        JLog.e("TAG", ">> 请求地址：" + url);
        JLog.e(TAG, ">> 请求参数：" + paramsLog);
        JLog.e("TAG", ">> 请求参数：" + paramsLog);
        if (NetUtils.hasNetwork(App.getInstance())) {
            return ASYNC_CLIENT.post(url, params, handler);
        } else {
            JLog.e(TAG, ">> 网络连接异常");
            onNetDisabled(handler);
        }
        return null;
    }

    public static RequestHandle postUseJson(String url, RequestParams params,
            ResponseHandler handler) {
        params = addCommonParams(params);
        // Makes RequestParams send a JSON body instead of a form body.
        params.setUseJsonStreamer(true);
        JLog.d(TAG, ">> 发起POST JSON请求...");
        url = getAbsoluteUrl(url);
        JLog.d(TAG, ">> 请求地址：" + url);
        JLog.d(TAG, ">> 请求参数：" + params.toString());
        if (NetUtils.hasNetwork(App.getInstance())) {
            return ASYNC_CLIENT.post(url, params, handler);
        } else {
            JLog.v(TAG, ">> 网络连接异常");
            onNetDisabled(handler);
        }
        return null;
    }

    public static RequestHandle postUserEntity(String url, HttpEntity httpEntity,
            ResponseHandler handler) {
        JLog.d(TAG, ">> 发起POST HttpEntity请求...");
        url = getAbsoluteUrl(url);
        JLog.d(TAG, ">> 请求地址：" + url);
        if (NetUtils.hasNetwork(App.getInstance())) {
            // The entity is sent as given, with no context and no content type argument; no common
            // params or token fields are added.
            return ASYNC_CLIENT.post(null, url, httpEntity, null, handler);
        } else {
            JLog.v(TAG, ">> 网络连接异常");
            onNetDisabled(handler);
        }
        return null;
    }

    public static RequestHandle postBringImage(String url, RequestParams params,
            ResponseHandler handler, String bindKey, File... files)
            throws FileNotFoundException {
        params = addCommonParams(params);
        if (files != null && files.length > 0) {
            params.put(bindKey, files, "image/*", null);
            params.setAutoCloseInputStreams(true);
        }
        // 强制使用 multipart 的 Content Type
        params.setForceMultipartEntityContentType(true);

        JLog.d(TAG, ">> 发起POST请求...");
        url = getAbsoluteUrl(url);
        JLog.d(TAG, ">> 请求地址：" + url);
        JLog.d(TAG, ">> 请求参数：" + params.toString());
        if (NetUtils.hasNetwork(App.getInstance())) {
            return ASYNC_CLIENT.post(url, params, handler);
        } else {
            JLog.v(TAG, ">> 网络连接异常");
            onNetDisabled(handler);
        }
        return null;
    }

    /**
     * Only guarantees a non-null params object; MessageApi.getMsgType relies on this by passing
     * null.
     */
    private static RequestParams addCommonParams(RequestParams params) {
        if (params == null) {
            params = new RequestParams();
        }
        return params;
    }

    /**
     * A null or empty path yields the base URL alone.
     */
    private static String getAbsoluteUrl(String relativeUrl) {
        if (TextUtils.isEmpty(relativeUrl)) {
            return BASE_URL;
        }
        return BASE_URL + relativeUrl;
    }

    /**
     * Runs the handler's lifecycle synchronously with status 0 and error code -1, so UI code
     * reacts the same way as to a failed request; the handler must not be null.
     */
    private static void onNetDisabled(ResponseHandler handler) {
        handler.onStart();
        handler.onFailure(0, -1, "网络连接异常");
        handler.onFinish();
    }

}
