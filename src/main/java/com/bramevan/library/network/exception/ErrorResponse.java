/*
 * Plain holder for an error code and message. Gson fills the fields by name, so a missing key
 * leaves code at 0 and message null.
 */
package com.bramevan.library.network.exception;

/**
 * @description: 服务端错误体，也用于把错误码和提示以 JSON 放进异常信息
 */
public class ErrorResponse {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
