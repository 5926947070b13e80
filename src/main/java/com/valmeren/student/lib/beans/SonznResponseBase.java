package com.valmeren.student.lib.beans;

/**
 * Envelope of the lesson calls (plapi/...): {"error": 0 for success, "message": text,
 * "resultData": T}.
 */
public class SonznResponseBase<T> {

    private int error;
    private String message;
    private T resultData;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResultData() {
        return resultData;
    }

    public void setResultData(T resultData) {
        this.resultData = resultData;
    }
}
