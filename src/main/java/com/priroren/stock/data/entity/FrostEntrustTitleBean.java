package com.priroren.stock.data.entity;

/**
 * FrostEntrustTitleBean, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class FrostEntrustTitleBean {
    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

}
