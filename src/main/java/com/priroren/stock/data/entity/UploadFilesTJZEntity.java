package com.priroren.stock.data.entity;

/**
 * UploadFilesTJZEntity as the server sends it; the fields are named as in its JSON.
 */
public class UploadFilesTJZEntity {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

}
