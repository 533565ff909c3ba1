package com.priroren.stock.data.entity;

import java.util.List;

/**
 * DynamicNewsData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class DynamicNewsData {
    private String bannerList;
    private List<Object> newsDataList;

    public String getBannerList() {
        return bannerList;
    }

    public List<Object> getNewsDataList() {
        return newsDataList;
    }

    public static class NewsData {
    }
}
