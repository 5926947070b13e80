package com.valmeren.student.lib.beans;

/**
 * Envelope of the library's calls and of the rank, banner and config calls:
 * {"state": 0 for success, "message": text, "data": T}.
 */
public class ResponseBase<T> {

    private int state;
    private String message;
    private T data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
