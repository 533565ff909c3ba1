package com.priroren.stock.data.entity;

/**
 * HKTIPS, as the responses and the screens that show it hold it (field names as in the JSON).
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
