/*
 * Models a risk calculation reply for a foreign trading account. It is built on
 * TradeForeignBasicData, so it also carries the status fields and the token. Gson fills the
 * account-level values, all kept as strings, and a poslist of Pos entries. Pos mixes types:
 * costprice, cost and stockvalue are doubles that Gson parses, while prices, quantities and rates
 * remain strings that callers must convert before doing arithmetic. No conversion or risk
 * computation happens here.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class TradeForeignRiskCaculator extends TradeForeignBasicData {

    /**
     * None of the account-level fields has an annotation, so each JSON key must match its field
     * name exactly, including case, as in "fundaccountID".
     */
    private String alert;
    private String amount;
    private String closeposdown;
    private String closeposdownrate;
    private String el;
    private String elurl;
    private String fundaccountID;
    /**
     * The six rate fields pair usd, cny and hkd in both directions, for example usdToCny and
     * cnyToUsd. None is computed from another here, so a missing one stays null even when its
     * reverse is present.
     */
    private String usdToCny;
    private String usdToHkd;
    private String riskcalcurl;
    private String riskmind;
    private String cnyToHkd;
    /**
     * Held as a string rather than a boolean, so a caller testing it must compare the text; it is
     * null when absent.
     */
    private String hasshortpos;
    private String cnyToUsd;
    private String hkdToCny;
    private String hkdToUsd;

    /**
     * Null when the reply has no poslist key. An empty JSON array gives an empty list instead, so
     * callers need to handle both.
     */
    private List<Pos> poslist;

    public String getAlert() {
        return alert;
    }

    public String getAmount() {
        return amount;
    }

    public String getCloseposdown() {
        return closeposdown;
    }

    public String getCloseposdownrate() {
        return closeposdownrate;
    }

    public String getCnyToHkd() {
        return cnyToHkd;
    }

    public String getCnyToUsd() {
        return cnyToUsd;
    }

    public String getEl() {
        return el;
    }

    public String getElurl() {
        return elurl;
    }

    public String getFundaccountID() {
        return fundaccountID;
    }

    public String getHasshortpos() {
        return hasshortpos;
    }

    public String getHkdToCny() {
        return hkdToCny;
    }

    public String getHkdToUsd() {
        return hkdToUsd;
    }

    public List<Pos> getPoslist() {
        return poslist;
    }

    public String getRiskcalcurl() {
        return riskcalcurl;
    }

    public String getRiskmind() {
        return riskmind;
    }

    public String getUsdToCny() {
        return usdToCny;
    }

    public String getUsdToHkd() {
        return usdToHkd;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCloseposdown(String closeposdown) {
        this.closeposdown = closeposdown;
    }

    public void setCloseposdownrate(String closeposdownrate) {
        this.closeposdownrate = closeposdownrate;
    }

    public void setCnyToHkd(String cnyToHkd) {
        this.cnyToHkd = cnyToHkd;
    }

    public void setCnyToUsd(String cnyToUsd) {
        this.cnyToUsd = cnyToUsd;
    }

    public void setEl(String el) {
        this.el = el;
    }

    public void setElurl(String elurl) {
        this.elurl = elurl;
    }

    public void setFundaccountID(String fundaccountID) {
        this.fundaccountID = fundaccountID;
    }

    public void setHasshortpos(String hasshortpos) {
        this.hasshortpos = hasshortpos;
    }

    public void setHkdToCny(String hkdToCny) {
        this.hkdToCny = hkdToCny;
    }

    public void setHkdToUsd(String hkdToUsd) {
        this.hkdToUsd = hkdToUsd;
    }

    public void setPoslist(List<Pos> poslist) {
        this.poslist = poslist;
    }

    public void setRiskcalcurl(String riskcalcurl) {
        this.riskcalcurl = riskcalcurl;
    }

    public void setRiskmind(String riskmind) {
        this.riskmind = riskmind;
    }

    public void setUsdToCny(String usdToCny) {
        this.usdToCny = usdToCny;
    }

    public void setUsdToHkd(String usdToHkd) {
        this.usdToHkd = usdToHkd;
    }

    /**
     * A non-static inner class, so each instance holds a reference to its outer object. Gson can
     * still fill it during deserialization. It is Serializable, so a populated poslist survives
     * Java serialization of the outer object.
     */
    public class Pos implements java.io.Serializable {

        /**
         * Unlike the string fields, these doubles default to 0.0 when missing. Gson also accepts a
         * quoted number such as "12.5" for them, but text that is not a number makes parsing of
         * the whole reply fail.
         */
        private double costprice;
        private double cost;
        /**
         * Kept as a string, whereas DataBean in the order record list reads the same
         * "detailedMarket" key into an int. Here Gson matches the field name directly.
         */
        private String detailedMarket;
        private String earn;
        private String earnrate;
        /**
         * imr and mmr are plain strings taken verbatim from the keys of the same names; nothing
         * here parses or compares them.
         */
        private String imr;
        private String innercode;
        private String market;
        private String mmr;
        private String nowprice;
        private String originalPrice;
        private String preclosepx;
        private String quantity;
        private String stockName;
        /**
         * stockvalue is a parsed double while quantity and nowprice are strings. Comparing them,
         * for example 100 against "12.5" and 1250.0, needs the strings parsed first.
         */
        private double stockvalue;
        private String suspend;
        private String symbol;
        private String updown;
        private String updownrate;

        public double getCost() {
            return cost;
        }

        public double getCostprice() {
            return costprice;
        }

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public String getEarn() {
            return earn;
        }

        public String getEarnrate() {
            return earnrate;
        }

        public String getImr() {
            return imr;
        }

        public String getInnercode() {
            return innercode;
        }

        public String getMarket() {
            return market;
        }

        public String getMmr() {
            return mmr;
        }

        public String getNowprice() {
            return nowprice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPreclosepx() {
            return preclosepx;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getStockName() {
            return stockName;
        }

        public double getStockvalue() {
            return stockvalue;
        }

        public String getSuspend() {
            return suspend;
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

        public void setCost(double cost) {
            this.cost = cost;
        }

        public void setCostprice(double costprice) {
            this.costprice = costprice;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public void setEarn(String earn) {
            this.earn = earn;
        }

        public void setEarnrate(String earnrate) {
            this.earnrate = earnrate;
        }

        public void setImr(String imr) {
            this.imr = imr;
        }

        public void setInnercode(String innercode) {
            this.innercode = innercode;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setMmr(String mmr) {
            this.mmr = mmr;
        }

        public void setNowprice(String nowprice) {
            this.nowprice = nowprice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPreclosepx(String preclosepx) {
            this.preclosepx = preclosepx;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setStockvalue(double stockvalue) {
            this.stockvalue = stockvalue;
        }

        public void setSuspend(String suspend) {
            this.suspend = suspend;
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
