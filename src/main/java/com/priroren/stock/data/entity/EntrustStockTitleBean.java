package com.priroren.stock.data.entity;

/**
 * EntrustStockTitleBean, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class EntrustStockTitleBean {
    private boolean expanded;
    private String subItems;
    private String title;

    public boolean isExpanded() {
        return expanded;
    }

    public void setSubItems(String subItems) {
        this.subItems = subItems;
    }

    public String getTitle() {
        return title;
    }

}
