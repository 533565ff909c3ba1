package com.priroren.stock.data.entity;

/**
 * EntrustFuturesOrderTitleBean, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class EntrustFuturesOrderTitleBean {
    private boolean expanded;
    private String title;

    public boolean isExpanded() {
        return expanded;
    }

    public String getTitle() {
        return title;
    }

}
