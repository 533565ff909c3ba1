package com.priroren.stock.data.entity;

/**
 * ShowTradeViewData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class ShowTradeViewData {
    private String toShow;

    public String getToShow() {
        return toShow;
    }

}
