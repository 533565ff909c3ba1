/*
 * Holds one order-book message: a symbol, a time string, a numeric timestamp, bid and ask ratios,
 * and lists of bid and ask price levels. Ratios, prices and sizes are kept as the strings that
 * were received, so callers must parse them before any arithmetic. The class only has getters and
 * setters, with no validation and no defaults.
 */
package com.priroren.stock.websocket.bean;

import java.util.List;

public class OrderBean {


    /**
     * symbol : btcusdt
     * time : 17:32-31
     * timestamp : 1546166425
     * bidRatio : 53.30
     * askRatio : 46.67
     * bidList : [{"price":"0.002","size":"0.0130"},{"price":"0.284","size":"0.0200"}]
     * askList : [{"price":"0.206","size":"0.0130"},{"price":"0.0200","size":"0.0200"}]
     */

    private String symbol;
    private String time;
    /**
     * This is the only numeric field. It is stored separately from the formatted time string, and
     * the two are never checked against each other.
     */
    private long timestamp;
    /**
     * This is a string such as "53.30"; no range is enforced, and neither is any relation to
     * askRatio.
     */
    private String bidRatio;
    private String askRatio;
    /**
     * These lists stay null when never set. Getters and setters pass the same list reference
     * through without copying it.
     */
    private List<BidListBean> bidList;
    private List<AskListBean> askList;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getBidRatio() {
        return bidRatio;
    }

    public void setBidRatio(String bidRatio) {
        this.bidRatio = bidRatio;
    }

    public String getAskRatio() {
        return askRatio;
    }

    public void setAskRatio(String askRatio) {
        this.askRatio = askRatio;
    }

    public List<BidListBean> getBidList() {
        return bidList;
    }

    public void setBidList(List<BidListBean> bidList) {
        this.bidList = bidList;
    }

    public List<AskListBean> getAskList() {
        return askList;
    }

    public void setAskList(List<AskListBean> askList) {
        this.askList = askList;
    }

    /**
     * Each entry is one bid level, whose price and size are strings such as "0.002" and "0.0130".
     */
    public static class BidListBean {
        /**
         * price : 0.002
         * size : 0.0130
         */

        private String price;
        private String size;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }

    /**
     * This has the same shape as BidListBean but is a separate type, so ask and bid levels cannot
     * be mixed in one typed list.
     */
    public static class AskListBean {
        /**
         * price : 0.206
         * size : 0.0130
         */

        private String price;
        private String size;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }
    }
}
