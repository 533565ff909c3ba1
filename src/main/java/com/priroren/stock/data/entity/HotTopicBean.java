package com.priroren.stock.data.entity;

/**
 * HotTopicBean as the server sends it; the fields are named as in its JSON.
 */
public class HotTopicBean {
    private String describe;
    private int id;
    private int levelStatus;
    private String thumbnail;
    private String title;

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    public int getLevelStatus() {
        return levelStatus;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

}
