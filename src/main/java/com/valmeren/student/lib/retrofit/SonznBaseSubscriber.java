package com.valmeren.student.lib.retrofit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of the lesson calls (SonznResponseBase or a raw ResponseBody). Every parsed body goes
 * to onSuccess, whatever its error field holds, because the callers read getError() themselves. A
 * failed request (no connection, an HTTP error, a body that does not parse) goes to onError with
 * the HTTP status, or "-1", as the code.
 */
public abstract class SonznBaseSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            onError(String.valueOf(httpException.code()), httpException.message());
        } else {
            onError(BaseSubscriber.CODE_REQUEST_FAILED, e.getMessage());
        }
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(String code, String message);
}
