package com.priroren.stock.data.entity;

import java.util.List;

/**
 * FinacialCalendarData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class FinacialCalendarData {
    private String itemMonthTitle;
    private String itemTitle;
    private List<Object> linkList;
    private String newsType;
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

    public List<Object> getLinkList() {
        return linkList;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getSummary() {
        return summary;
    }

}
