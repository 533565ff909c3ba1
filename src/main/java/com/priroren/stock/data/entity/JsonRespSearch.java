/*
 * Holds a search result as plain mutable objects: the top level keeps the query text, a market
 * string, a status string and a list of ListBean entries. Each entry carries codes, names and
 * several int flags. Unlike the other holders in this package, the top level has no code, message
 * or data fields, and its status is a String. The classes only store and return values.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonRespSearch {

    /**
     * The query is kept as a String, separate from the entries, so nothing here checks that the
     * entries match it.
     */
    private String q;
    private String market;
    /**
     * A String here rather than an int code, so callers compare it as text.
     */
    private String status;
    private List<ListBean> list;

    public String getQ() {
        return q;
    }

    public String getMarket() {
        return market;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns null before setList is called, and otherwise the same list reference that was set.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setQ(String q) {
        this.q = q;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * An int, so a missing value reads as 0.
         */
        private int innercode;
        private String stockcode;
        /**
         * isFutures, productType, canTradeFuture and this status are ints, not booleans, so any
         * int value is stored and callers decide which values count as set.
         */
        private int beforetradingstatus;
        private String stockname;
        private int isFutures;
        private int productType;
        /**
         * This per-entry market is a separate field from the top-level market, and nothing here
         * keeps the two equal.
         */
        private String market;
        private String exchangecode;
        private int canTradeFuture;
        /**
         * These are Strings that stay null when an entry has none set, for example a plain stock
         * entry where setContractcode is never called.
         */
        private String contractcode;
        private String contractname;

        public int getInnercode() {
            return innercode;
        }

        public String getStockcode() {
            return stockcode;
        }

        public int getBeforetradingstatus() {
            return beforetradingstatus;
        }

        public String getStockname() {
            return stockname;
        }

        public int getIsFutures() {
            return isFutures;
        }

        public int getProductType() {
            return productType;
        }

        public String getMarket() {
            return market;
        }

        public String getExchangecode() {
            return exchangecode;
        }

        public int getCanTradeFuture() {
            return canTradeFuture;
        }

        public String getContractcode() {
            return contractcode;
        }

        public String getContractname() {
            return contractname;
        }

        public void setInnercode(int innercode) {
            this.innercode = innercode;
        }

        public void setStockcode(String stockcode) {
            this.stockcode = stockcode;
        }

        public void setBeforetradingstatus(int beforetradingstatus) {
            this.beforetradingstatus = beforetradingstatus;
        }

        public void setStockname(String stockname) {
            this.stockname = stockname;
        }

        public void setIsFutures(int isFutures) {
            this.isFutures = isFutures;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setExchangecode(String exchangecode) {
            this.exchangecode = exchangecode;
        }

        public void setCanTradeFuture(int canTradeFuture) {
            this.canTradeFuture = canTradeFuture;
        }

        public void setContractcode(String contractcode) {
            this.contractcode = contractcode;
        }

        public void setContractname(String contractname) {
            this.contractname = contractname;
        }
    }
}
