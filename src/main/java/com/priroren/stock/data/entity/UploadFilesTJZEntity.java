package com.priroren.stock.data.entity;

/**
 * UploadFilesTJZEntity, as the responses and the screens that show it hold it (field names as in the JSON).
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
