package com.priroren.stock.data.entity;

import java.util.List;

/**
 * HotIndustryData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class HotIndustryData {
    private List<Object> hotlists;

    public List<Object> getHotlists() {
        return hotlists;
    }

    public static class HotlistsBean {
    }
}
