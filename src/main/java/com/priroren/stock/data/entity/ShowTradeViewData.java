package com.priroren.stock.data.entity;

/**
 * ShowTradeViewData as the server sends it; the fields are named as in its JSON.
 */
public class ShowTradeViewData {
    private String toShow;

    public String getToShow() {
        return toShow;
    }

}
