package com.valmeren.student.lib.retrofit;

import com.valmeren.student.lib.beans.ResponseBase;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of the calls answered with a ResponseBase: a body with state 0 goes to onSuccess, any
 * other state to onError with the state as the code and the body's message. Values of other types
 * (for example the permission results of RxPermissions) go to onSuccess as they are. A failed
 * request (no connection, an HTTP error, a body that does not parse) goes to onError with the HTTP
 * status, or "-1", as the code. As with any Observer, onComplete follows a delivered value and not
 * an error.
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    /** Code given to onError when the request failed without an HTTP status. */
    public static final String CODE_REQUEST_FAILED = "-1";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t instanceof ResponseBase && ((ResponseBase) t).getState() != 0) {
            ResponseBase response = (ResponseBase) t;
            onError(String.valueOf(response.getState()), response.getMessage());
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            onError(String.valueOf(httpException.code()), httpException.message());
        } else {
            onError(CODE_REQUEST_FAILED, e.getMessage());
        }
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(String code, String message);
}
