/*
 * Stand-in for the in-house framework's response wrapper, which is not published: a code, a
 * message and data, with the factories and readers this project calls.
 */
package com.lorlalio.framework.core.response;

import java.io.Serializable;

public class CommonResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final int SUCCESS_CODE = 0;
    private static final int ERROR_CODE = 1;

    private final int code;
    private final String msg;
    private final T data;

    private CommonResponse(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> CommonResponse<T> success() {
        return success(null);
    }

    public static <T> CommonResponse<T> success(String msg) {
        return new CommonResponse<>(SUCCESS_CODE, msg, null);
    }

    public static <T> CommonResponse<T> error(String msg) {
        return new CommonResponse<>(ERROR_CODE, msg, null);
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
