package com.priroren.stock.data.entity;

/**
 * FrostEntrustTitleBean as the server sends it; the fields are named as in its JSON.
 */
public class FrostEntrustTitleBean {
    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

}
