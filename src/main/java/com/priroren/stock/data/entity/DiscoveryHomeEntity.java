package com.priroren.stock.data.entity;

import java.util.List;

/**
 * DiscoveryHomeEntity, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class DiscoveryHomeEntity {
    private String hasLevel;
    private String hotstock;
    private List<DiscoveryHomeEntity.ThemeEntity> hottheme;
    private String iconlist;
    private List<StockUserInteractionListEntity> interactionList;
    private String interactionTop;
    private String interactiontitle;
    private List<DiscoveryHomeEntity.DiscoveryIpoStock> ipolist;
    private String ipourl;
    private int isOpen;
    private List<DiscoveryChartEntity> kline;
    private String noviceArea;
    private String openUrl;
    private List<StrategyEntity> strategystock;
    private String topbanner;

    public String getHasLevel() {
        return hasLevel;
    }

    public String getHotstock() {
        return hotstock;
    }

    public List<DiscoveryHomeEntity.ThemeEntity> getHottheme() {
        return hottheme;
    }

    public String getIconlist() {
        return iconlist;
    }

    public List<StockUserInteractionListEntity> getInteractionList() {
        return interactionList;
    }

    public String getInteractionTop() {
        return interactionTop;
    }

    public String getInteractiontitle() {
        return interactiontitle;
    }

    public List<DiscoveryHomeEntity.DiscoveryIpoStock> getIpolist() {
        return ipolist;
    }

    public String getIpourl() {
        return ipourl;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public List<DiscoveryChartEntity> getKline() {
        return kline;
    }

    public String getNoviceArea() {
        return noviceArea;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public List<StrategyEntity> getStrategystock() {
        return strategystock;
    }

    public String getTopbanner() {
        return topbanner;
    }

    public static class DiscoveryIcon {
    }

    public static class DiscoveryIpoStock {
    }

    public static class DiscoveryNovice {
    }

    public static class DiscoveryTodayStock {
    }

    public static class HotStockWrapper {
    }

    public static class IpoStockWrapper {
    }

    public static class ThemeEntity {
    }

    public static class ThemeNews {
    }

    public static class ThemeStock {
    }
}
