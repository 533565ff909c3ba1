package com.priroren.stock.data.entity;

/**
 * HotSearchResponse as the server sends it; the fields are named as in its JSON.
 */
public class HotSearchResponse {
    private String hotstocks;

    public String getHotstocks() {
        return hotstocks;
    }

}
