/*
 * Models the discovery home reply: top banners, entry icons, IPO rows, hot themes, strategy
 * stocks, K-line charts, user interactions and a novice area, plus links and int flags. The nested
 * row classes implement MultiItemEntity so one multi-type adapter can mix them. Each returns a
 * fixed item type (icon 3, novice -10, IPO strip 1030, theme header 8, theme article 9), except
 * DiscoveryIpoStock, which returns the type the reply sends. The position setters let whoever
 * flattens themes, articles and IPO rows into one list record where each row came from; where they
 * return this, they can be chained.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * DiscoveryHomeEntity as the server sends it; the fields are named as in its JSON.
 */
public class DiscoveryHomeEntity {
    /**
     * hasLevel and isOpen are ints, not booleans; a value the reply leaves out reads as 0.
     */
    private int hasLevel;
    /**
     * A raw List, unlike the other lists: its elements are not type-checked here, so the reader
     * must cast each one, and a wrong cast fails only at that point.
     */
    private List hotstock;
    /**
     * Each list stays null when the reply leaves it out, so readers should check it before
     * iterating.
     */
    private List<DiscoveryHomeEntity.ThemeEntity> hottheme;
    private List<DiscoveryIcon> iconlist;
    private List<StockUserInteractionListEntity> interactionList;
    private StockUserInteractionListEntity interactionTop;
    private String interactiontitle;
    /**
     * ipolist holds the IPO rows themselves; IpoStockWrapper below is what groups such rows into
     * one list item.
     */
    private List<DiscoveryHomeEntity.DiscoveryIpoStock> ipolist;
    private String ipourl;
    private int isOpen;
    private List<DiscoveryChartEntity> kline;
    private DiscoveryNovice noviceArea;
    private String openUrl;
    private List<StrategyEntity> strategystock;
    private List<ADLinkData> topbanner;

    public int getHasLevel() {
        return hasLevel;
    }

    public List getHotstock() {
        return hotstock;
    }

    public List<DiscoveryHomeEntity.ThemeEntity> getHottheme() {
        return hottheme;
    }

    public List<DiscoveryIcon> getIconlist() {
        return iconlist;
    }

    public List<StockUserInteractionListEntity> getInteractionList() {
        return interactionList;
    }

    public StockUserInteractionListEntity getInteractionTop() {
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

    public DiscoveryNovice getNoviceArea() {
        return noviceArea;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public List<StrategyEntity> getStrategystock() {
        return strategystock;
    }

    public List<ADLinkData> getTopbanner() {
        return topbanner;
    }

    /**
     * An entry icon row. Its link data (jumptype, itemurl, nativetype) stays as text, and its item
     * type is fixed rather than read from the reply.
     */
    public static class DiscoveryIcon implements com.chad.library.adapter.base.entity.MultiItemEntity {
        private String jumptype;

        public String getJumptype() {
            return jumptype;
        }
        private String itemname;

        public String getItemname() {
            return itemname;
        }
        private String itemurl;

        public String getItemurl() {
            return itemurl;
        }
        private String nativetype;

        public String getNativetype() {
            return nativetype;
        }
        private String logourl;

        public String getLogourl() {
            return logourl;
        }
        /** An entry icon: item type 3 of the discovery lists. */
        @Override
        public int getItemType() {
            return 3;
        }
    }

    public static class DiscoveryIpoStock implements com.chad.library.adapter.base.entity.MultiItemEntity {
        /**
         * There is no setter, so the type comes only from the reply; when the reply omits it, the
         * field stays 0.
         */
        private int itemType;

        /** 1 a row without time, 2 a regular IPO row (IpoStockAdapter's layouts). */
        @Override
        public int getItemType() {
            return itemType;
        }
        private String descUrl;

        public String getDescUrl() {
            return descUrl;
        }
        private String market;

        public String getMarket() {
            return market;
        }
        private String stockCode;

        public String getStockCode() {
            return stockCode;
        }
        private String stockName;

        public String getStockName() {
            return stockName;
        }
        /**
         * spanSize and parentPosition are set through chained setters, for example
         * row.setSpanSize(1).setParentPosition(2), because each setter returns the row.
         */
        private int spanSize;

        /** Returns this row, so the list can set its place too. */
        public DiscoveryIpoStock setSpanSize(int spanSize) {
            this.spanSize = spanSize;
            return this;
        }
        private int parentPosition;

        public int getParentPosition() {
            return parentPosition;
        }

        public DiscoveryIpoStock setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
            return this;
        }
        /**
         * endDate stays as text here; DateTime.getInstance can split such a text into its numeric
         * parts.
         */
        private String endDate;

        public String getEndDate() {
            return endDate;
        }
        private String innerCode;

        public String getInnerCode() {
            return innerCode;
        }
        private int recommend;

        public int getRecommend() {
            return recommend;
        }
        private String introduce;

        public String getIntroduce() {
            return introduce;
        }
        private String subscribeUrl;

        public String getSubscribeUrl() {
            return subscribeUrl;
        }
    }

    public static class DiscoveryNovice implements com.chad.library.adapter.base.entity.MultiItemEntity {
        /**
         * In the novice area, skipType is an int while its target sKipValue is text; isPick is
         * also an int and reads 0 when missing.
         */
        private int skipType;

        public int getSkipType() {
            return skipType;
        }
        private String sKipValue;

        public String getsKipValue() {
            return sKipValue;
        }
        private String noviceID;

        public String getNoviceID() {
            return noviceID;
        }
        private String giveTitle;

        public String getGiveTitle() {
            return giveTitle;
        }
        private int isPick;

        public int getIsPick() {
            return isPick;
        }
        /** The novice area row: item type -10 of the discovery lists. */
        @Override
        public int getItemType() {
            return -10;
        }
    }

    /**
     * A hot-stock row inside HotStockWrapper. It does not implement MultiItemEntity, so it cannot
     * go into the multi-type lists directly.
     */
    public static class DiscoveryTodayStock {
        private String market;

        public String getMarket() {
            return market;
        }
        private String innercode;

        public String getInnercode() {
            return innercode;
        }
        private String stockcode;

        public String getStockcode() {
            return stockcode;
        }
        private String stockname;

        public String getStockname() {
            return stockname;
        }
        private String shortrecreason;

        public String getShortrecreason() {
            return shortrecreason;
        }
        private String rangupdownrate;

        public String getRangupdownrate() {
            return rangupdownrate;
        }
        private String rangtitle;

        public String getRangtitle() {
            return rangtitle;
        }
    }

    /**
     * Groups DiscoveryTodayStock rows under one lists field; it has no item type of its own.
     */
    public static class HotStockWrapper {
        private List<DiscoveryTodayStock> lists;

        public List<DiscoveryTodayStock> getLists() {
            return lists;
        }
    }

    /**
     * Bundles all IPO rows into one list item of type 1030; setLists lets the caller fill it
     * locally instead of from the reply.
     */
    public static class IpoStockWrapper implements com.chad.library.adapter.base.entity.MultiItemEntity {
        private List<DiscoveryIpoStock> lists;

        public List<DiscoveryIpoStock> getLists() {
            return lists;
        }

        public void setLists(List<DiscoveryIpoStock> lists) {
            this.lists = lists;
        }
        /** The IPO strip: item type 1030 of the discovery lists. */
        @Override
        public int getItemType() {
            return 1030;
        }
    }

    /**
     * A theme carries both its stocks and its articles; the header row is type 8, while each
     * ThemeNews under it is type 9.
     */
    public static class ThemeEntity implements com.chad.library.adapter.base.entity.MultiItemEntity {
        private String themeId;

        public String getThemeId() {
            return themeId;
        }
        /**
         * Set through a setter that returns the theme, so the theme's place in the list it was put
         * into can be recorded in a chain.
         */
        private int parentPosition;

        public int getParentPosition() {
            return parentPosition;
        }

        public ThemeEntity setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
            return this;
        }

        /** A theme's header row: item type 8 of the discovery lists. */
        @Override
        public int getItemType() {
            return 8;
        }
        private List<ThemeStock> stockList;

        public List<ThemeStock> getStockList() {
            return stockList;
        }
        private String themeTitle;

        public String getThemeTitle() {
            return themeTitle;
        }
        private String themeMemo;

        public String getThemeMemo() {
            return themeMemo;
        }
        private List<ThemeNews> articleList;

        public List<ThemeNews> getArticleList() {
            return articleList;
        }
    }

    /**
     * An article under a theme; articleType is an int kept apart from the item type, which is
     * always 9.
     */
    public static class ThemeNews implements com.chad.library.adapter.base.entity.MultiItemEntity {
        private int articleType;

        public int getArticleType() {
            return articleType;
        }
        private String articleUrl;

        public String getArticleUrl() {
            return articleUrl;
        }
        private String title;

        public String getTitle() {
            return title;
        }
        private String articleId;

        public String getArticleId() {
            return articleId;
        }
        /**
         * parentPosition and position have plain void setters, unlike ThemeEntity's chaining one,
         * so each is set in its own statement.
         */
        private int parentPosition;

        public int getParentPosition() {
            return parentPosition;
        }

        public void setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
        }
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
        private String icon;

        public String getIcon() {
            return icon;
        }
        private String addTime;

        public String getAddTime() {
            return addTime;
        }
        /** An article row of a theme: item type 9 of the discovery lists. */
        @Override
        public int getItemType() {
            return 9;
        }
    }

    /**
     * A stock of a theme's stockList, with its rate kept as text; it has no item type.
     */
    public static class ThemeStock {
        private String market;

        public String getMarket() {
            return market;
        }
        private String innerCode;

        public String getInnerCode() {
            return innerCode;
        }
        private String stockCode;

        public String getStockCode() {
            return stockCode;
        }
        private String stockName;

        public String getStockName() {
            return stockName;
        }
        private String rate;

        public String getRate() {
            return rate;
        }
    }
}
