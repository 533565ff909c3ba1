package com.priroren.stock.data.entity;

import java.util.List;

/**
 * ScrollbarZSDataInfo, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class ScrollbarZSDataInfo {
    private List<Object> indexinfo;

    public List<Object> getIndexinfo() {
        return indexinfo;
    }

    public static class IndexinfoBean {
    }
}
