/*
 * Holds the values of one risk-calculation reply on top of the shared fields inherited from
 * TradeForeignBasicData, plus a list of per-holding Pos records. Every member is a plain field
 * with a getter and setter, and nothing is computed or validated here. Values come back exactly as
 * a caller set them, mostly as strings; the only doubles are three fields on Pos. There is no
 * required call order.
 */
package com.teldavan.library.data.model;

import java.util.List;

public class TradeForeignRiskCaculator extends TradeForeignBasicData {

    /**
     * These values are all kept as String, so an unset one reads back as null rather than 0, and
     * callers must parse the text before doing any arithmetic.
     */
    private String riskcalcurl;
    private String closeposdownrate;
    private String closeposdown;
    private String el;
    private String elurl;
    private String hasshortpos;
    private String riskmind;
    private String alert;

    /**
     * Six one-way exchange rates between CNY, HKD and USD, each stored on its own: setting
     * cnyToUsd does not update usdToCny, so a pair can disagree unless the caller sets both.
     */
    private String cnyToUsd;
    private String cnyToHkd;
    private String hkdToUsd;
    private String hkdToCny;
    private String usdToCny;
    private String usdToHkd;

    /**
     * Account identifier and amount are held as text with no format check, so an empty string or
     * null is kept as given.
     */
    private String fundaccountID;
    private String amount;

    /**
     * Returns the same list object passed to setPoslist, not a copy, so adding or removing Pos
     * entries through the result changes this instance; it is null until set.
     */
    public List<Pos> getPoslist() {
        return poslist;
    }

    private List<Pos> poslist;

    public String getRiskcalcurl() {
        return riskcalcurl;
    }

    public String getCloseposdownrate() {
        return closeposdownrate;
    }

    public String getCloseposdown() {
        return closeposdown;
    }

    public String getEl() {
        return el;
    }

    public String getElurl() {
        return elurl;
    }

    public String getHasshortpos() {
        return hasshortpos;
    }

    public String getRiskmind() {
        return riskmind;
    }

    public String getAlert() {
        return alert;
    }

    public String getCnyToUsd() {
        return cnyToUsd;
    }

    public String getCnyToHkd() {
        return cnyToHkd;
    }

    public String getHkdToUsd() {
        return hkdToUsd;
    }

    public String getHkdToCny() {
        return hkdToCny;
    }

    public String getUsdToCny() {
        return usdToCny;
    }

    public String getUsdToHkd() {
        return usdToHkd;
    }

    public String getFundaccountID() {
        return fundaccountID;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFundaccountID(String fundaccountID) {
        this.fundaccountID = fundaccountID;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up through
     * getPoslist.
     */
    public void setPoslist(List<Pos> poslist) {
        this.poslist = poslist;
    }

    public void setRiskcalcurl(String riskcalcurl) {
        this.riskcalcurl = riskcalcurl;
    }

    public void setCloseposdownrate(String closeposdownrate) {
        this.closeposdownrate = closeposdownrate;
    }

    public void setCloseposdown(String closeposdown) {
        this.closeposdown = closeposdown;
    }

    public void setEl(String el) {
        this.el = el;
    }

    public void setElurl(String elurl) {
        this.elurl = elurl;
    }

    public void setHasshortpos(String hasshortpos) {
        this.hasshortpos = hasshortpos;
    }

    public void setRiskmind(String riskmind) {
        this.riskmind = riskmind;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setCnyToUsd(String cnyToUsd) {
        this.cnyToUsd = cnyToUsd;
    }

    public void setCnyToHkd(String cnyToHkd) {
        this.cnyToHkd = cnyToHkd;
    }

    public void setHkdToUsd(String hkdToUsd) {
        this.hkdToUsd = hkdToUsd;
    }

    public void setHkdToCny(String hkdToCny) {
        this.hkdToCny = hkdToCny;
    }

    public void setUsdToCny(String usdToCny) {
        this.usdToCny = usdToCny;
    }

    public void setUsdToHkd(String usdToHkd) {
        this.usdToHkd = usdToHkd;
    }

    /**
     * One holding in the position list. Pos is an inner class rather than a static nested one, so
     * each Pos is bound to an enclosing TradeForeignRiskCaculator, and outside code must write
     * outer.new Pos() to create one.
     */
    public class Pos{
        private String innercode;

        private String mmr;

        private String detailedMarket;

        /**
         * Prices, quantity, earnings and rates are kept as the text given. For example, a quantity
         * of "100" must be parsed by the caller before it is multiplied by a price.
         */
        private String nowprice;

        private String imr;

        /**
         * costprice, cost and stockvalue are primitive doubles, unlike the String fields around
         * them, so an unset value reads as 0.0 instead of null; a zero here cannot be told apart
         * from a value that was never set.
         */
        private double costprice;

        private String earnrate;

        private String updown;

        private String updownrate;

        private String symbol;

        private String originalPrice;

        private String stockName;

        private String quantity;

        private String preclosepx;

        private String market;

        private double cost;

        private String earn;

        /**
         * suspend is a String, not a boolean, so callers compare its text rather than test a flag.
         */
        private String suspend;

        private double stockvalue;

        /**
         * These accessors read and write cost directly, with no rounding, like every other
         * accessor here.
         */
        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public String getInnercode() {
            return innercode;
        }

        public String getMmr() {
            return mmr;
        }

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public String getNowprice() {
            return nowprice;
        }

        public String getImr() {
            return imr;
        }

        public double getCostprice() {
            return costprice;
        }

        public String getEarnrate() {
            return earnrate;
        }

        public String getUpdown() {
            return updown;
        }

        public String getUpdownrate() {
            return updownrate;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getStockName() {
            return stockName;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getPreclosepx() {
            return preclosepx;
        }

        public String getMarket() {
            return market;
        }

        public String getEarn() {
            return earn;
        }

        public String getSuspend() {
            return suspend;
        }

        public double getStockvalue() {
            return stockvalue;
        }

        public void setInnercode(String innercode) {
            this.innercode = innercode;
        }

        public void setMmr(String mmr) {
            this.mmr = mmr;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public void setNowprice(String nowprice) {
            this.nowprice = nowprice;
        }

        public void setImr(String imr) {
            this.imr = imr;
        }

        public void setCostprice(double costprice) {
            this.costprice = costprice;
        }

        public void setEarnrate(String earnrate) {
            this.earnrate = earnrate;
        }

        public void setUpdown(String updown) {
            this.updown = updown;
        }

        public void setUpdownrate(String updownrate) {
            this.updownrate = updownrate;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setPreclosepx(String preclosepx) {
            this.preclosepx = preclosepx;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setEarn(String earn) {
            this.earn = earn;
        }

        public void setSuspend(String suspend) {
            this.suspend = suspend;
        }

        public void setStockvalue(double stockvalue) {
            this.stockvalue = stockvalue;
        }
    }
}
