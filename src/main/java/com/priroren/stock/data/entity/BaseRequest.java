package com.priroren.stock.data.entity;

/**
 * BaseRequest as the server sends it: the reply's payload in data, of the type the call names; the
 * fields are named as in its JSON.
 */
public class BaseRequest<T> {
    private String code;
    private T data;

    /** "1" on success. */
    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

}
