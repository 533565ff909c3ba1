package com.priroren.stock.data.entity;

/**
 * AnnouncementHSBean, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class AnnouncementHSBean {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public static class DataBean {
    }
}
