package com.priroren.stock.data.entity;

import java.util.List;

/**
 * HotSearchResponse as the server sends it; the fields are named as in its JSON.
 */
public class HotSearchResponse {
    private String status;

    /** "success" when the list is valid. */
    public String getStatus() {
        return status;
    }

    private List<SearchResponse.SearchData> hotstocks;

    public List<SearchResponse.SearchData> getHotstocks() {
        return hotstocks;
    }

}
