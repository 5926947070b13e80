/*
 * Stand-in for Callback of okhttp-utils (com.zhy.http.okhttp), which no registry serves. Written
 * from this project's callers (the callbacks in com.valmeren.teacher.video.callback): the subclass
 * turns the okhttp Response into T on the network thread; onResponse or onError then run on the
 * main thread, each with the id the request was given.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Runs on the network thread; what it returns goes to onResponse, what it throws to onError. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
