/*
 * Holds one calendar entry: a month title, an item title, a summary, a news type and linked
 * TopicContentData items.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * FinacialCalendarData as the server sends it; the fields are named as in its JSON.
 */
public class FinacialCalendarData {
    private String itemMonthTitle;
    private String itemTitle;
    /**
     * Only the two titles have setters. linkList, newsType and summary have getters only, so after
     * plain construction they are null, 0 and null.
     */
    private List<TopicContentData> linkList;
    private int newsType;
    private String summary;

    public String getItemMonthTitle() {
        return itemMonthTitle;
    }

    public void setItemMonthTitle(String itemMonthTitle) {
        this.itemMonthTitle = itemMonthTitle;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public List<TopicContentData> getLinkList() {
        return linkList;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getSummary() {
        return summary;
    }

}
