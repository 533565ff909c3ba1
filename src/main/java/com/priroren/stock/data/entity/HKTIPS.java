package com.priroren.stock.data.entity;

/**
 * HKTIPS as the server sends it; the fields are named as in its JSON.
 */
public class HKTIPS {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

}
