package com.priroren.stock.data.entity;

import java.util.List;

/**
 * HKHotETFListData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class HKHotETFListData {
    private List<Object> hotlists;

    public List<Object> getHotlists() {
        return hotlists;
    }

    public static class HotlistsBean {
    }
}
