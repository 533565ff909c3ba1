package com.priroren.stock.data.entity;

import java.util.List;

/**
 * PlayHKAndUSStockInfo, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class PlayHKAndUSStockInfo {
    private String bbsRecommend;
    private List<Object> hotTopic;
    private String liveExtend;
    private List<Object> liveRecommend;
    private List<Object> stockTrade;

    public String getBbsRecommend() {
        return bbsRecommend;
    }

    public List<Object> getHotTopic() {
        return hotTopic;
    }

    public String getLiveExtend() {
        return liveExtend;
    }

    public List<Object> getLiveRecommend() {
        return liveRecommend;
    }

    public List<Object> getStockTrade() {
        return stockTrade;
    }

    public static class BbsRecommendBean {
    }

    public static class LiveRecommendBean {
    }

    public static class Settings {
    }

    public static class StockTradeBean {
    }
}
