// Stand-in for RxEasyHttp's com.zhouyou.http.exception.ApiException (library not served): a failed
// request. getCode() is the HTTP status of a non-2xx reply, or -1 when no reply came.
package com.zhouyou.http.exception;

public class ApiException extends Exception {

    private final int code;

    public ApiException(Throwable cause, int code) {
        super(cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return getMessage();
    }
}
