/*
 * Holds a quote payload with two lists: index quotes in indexlist and stock entries in lists, plus
 * update, version and packType markers for the whole set. All three types are plain records with
 * getters and setters. Nothing is computed, validated or defaulted, so null lists and empty
 * strings reach callers unchanged. Price and change values are Strings as received, so formatting,
 * sign checks and any numeric comparison are left to the code that reads them.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class PlayHKUSHotStock {

    /**
     * A String, while version is an int; neither is compared or parsed here.
     */
    private String update;
    private int version;
    /**
     * Null until set. Callers that iterate this or lists must guard against null, since no getter
     * returns an empty list.
     */
    private List<IndexlistBean> indexlist;
    private List<ListsBean> lists;
    /**
     * An int defaulting to 0 when unset.
     */
    private int packType;

    public List<IndexlistBean> getIndexlist() {
        return indexlist;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public int getPackType() {
        return packType;
    }

    public String getUpdate() {
        return update;
    }

    public int getVersion() {
        return version;
    }

    public void setIndexlist(List<IndexlistBean> indexlist) {
        this.indexlist = indexlist;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * One index quote. innercode is an int and stockcode a String, so either can serve as a key,
     * but they are not interchangeable.
     */
    public static class IndexlistBean {

        private String indexname;
        private int innercode;
        /**
         * A String in this type, while ListsBean.market is an int, so a market value from one list
         * cannot be compared with the other without conversion.
         */
        private String market;
        /**
         * nowv, updown and updownrate are kept as the strings received; parse them before any
         * arithmetic.
         */
        private String nowv;
        private String stockcode;
        private String updown;
        private String updownrate;

        public String getIndexname() {
            return indexname;
        }

        public int getInnercode() {
            return innercode;
        }

        public String getMarket() {
            return market;
        }

        public String getNowv() {
            return nowv;
        }

        public String getStockcode() {
            return stockcode;
        }

        public String getUpdown() {
            return updown;
        }

        public String getUpdownrate() {
            return updownrate;
        }

        public void setIndexname(String indexname) {
            this.indexname = indexname;
        }

        public void setInnercode(int innercode) {
            this.innercode = innercode;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setNowv(String nowv) {
            this.nowv = nowv;
        }

        public void setStockcode(String stockcode) {
            this.stockcode = stockcode;
        }

        public void setUpdown(String updown) {
            this.updown = updown;
        }

        public void setUpdownrate(String updownrate) {
            this.updownrate = updownrate;
        }
    }

    /**
     * One stock entry. Besides the quote fields it carries free-text fields such as industry,
     * introinfo and the two reason texts, all Strings.
     */
    public static class ListsBean {

        private String industry;
        private int innercode;
        private String introinfo;
        private String longrecreason;
        /**
         * An int here, unlike IndexlistBean.market, and it defaults to 0 when unset.
         */
        private int market;
        private String nowv;
        private String rangtitle;
        /**
         * Kept separately from updownrate; the two are set independently and never reconciled
         * here.
         */
        private String rangupdownrate;
        private String shortrecreason;
        private String stockcode;
        private String stockname;
        /**
         * Stored next to stockcode and stockname, with no link between the three enforced.
         */
        private String symbol;
        private String updown;
        private String updownrate;

        public String getIndustry() {
            return industry;
        }

        public int getInnercode() {
            return innercode;
        }

        public String getIntroinfo() {
            return introinfo;
        }

        public String getLongrecreason() {
            return longrecreason;
        }

        public int getMarket() {
            return market;
        }

        public String getNowv() {
            return nowv;
        }

        public String getRangtitle() {
            return rangtitle;
        }

        public String getRangupdownrate() {
            return rangupdownrate;
        }

        public String getShortrecreason() {
            return shortrecreason;
        }

        public String getStockcode() {
            return stockcode;
        }

        public String getStockname() {
            return stockname;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getUpdown() {
            return updown;
        }

        public String getUpdownrate() {
            return updownrate;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setInnercode(int innercode) {
            this.innercode = innercode;
        }

        public void setIntroinfo(String introinfo) {
            this.introinfo = introinfo;
        }

        public void setLongrecreason(String longrecreason) {
            this.longrecreason = longrecreason;
        }

        public void setMarket(int market) {
            this.market = market;
        }

        public void setNowv(String nowv) {
            this.nowv = nowv;
        }

        public void setRangtitle(String rangtitle) {
            this.rangtitle = rangtitle;
        }

        public void setRangupdownrate(String rangupdownrate) {
            this.rangupdownrate = rangupdownrate;
        }

        public void setShortrecreason(String shortrecreason) {
            this.shortrecreason = shortrecreason;
        }

        public void setStockcode(String stockcode) {
            this.stockcode = stockcode;
        }

        public void setStockname(String stockname) {
            this.stockname = stockname;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setUpdown(String updown) {
            this.updown = updown;
        }

        public void setUpdownrate(String updownrate) {
            this.updownrate = updownrate;
        }
    }
}
