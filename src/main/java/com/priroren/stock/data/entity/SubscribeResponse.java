package com.priroren.stock.data.entity;

/**
 * SubscribeResponse, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class SubscribeResponse {
    private String code;
    private String content;
    private String title;
    private String url;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

}
