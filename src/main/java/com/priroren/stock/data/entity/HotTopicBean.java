package com.priroren.stock.data.entity;

/**
 * HotTopicBean, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class HotTopicBean {
    private String describe;
    private String id;
    private String levelStatus;
    private String thumbnail;
    private String title;

    public String getDescribe() {
        return describe;
    }

    public String getId() {
        return id;
    }

    public String getLevelStatus() {
        return levelStatus;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

}
