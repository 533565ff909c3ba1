package com.priroren.stock.chatroom.model.entity;

/**
 * The live server's answer envelope: code 0 is success, message the reason otherwise, data the
 * payload.
 */
public class CommResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
