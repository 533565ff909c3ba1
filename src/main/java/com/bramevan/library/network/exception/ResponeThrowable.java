/*
 * Exception that carries the original cause, a numeric code and a display message.
 */
package com.bramevan.library.network.exception;

/**
 * @description: 统一的请求异常，带错误码和可展示的提示
 */
public class ResponeThrowable extends Exception {

    public int code;
    public String message;

    public ResponeThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        // Returns the message field, not the cause's text, so it is null until a caller assigns
        // it.
        return message;
    }
}
