package com.priroren.stock.data.entity;

/**
 * HotSearchResponse, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class HotSearchResponse {
    private String hotstocks;

    public String getHotstocks() {
        return hotstocks;
    }

}
