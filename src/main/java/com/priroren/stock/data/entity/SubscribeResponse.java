package com.priroren.stock.data.entity;

/**
 * SubscribeResponse as the server sends it; the fields are named as in its JSON.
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
