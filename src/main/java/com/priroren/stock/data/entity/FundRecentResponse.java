/*
 * Parses recent fund data whose "timedata" array becomes a list of FundRecentData.
 * getStockDataList converts that list into StockDataContext objects, so fund rows can fill a table
 * built for stock data. It walks the list in order and copies six fields per item. Nothing is
 * cached, so each call builds new objects from the current list.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;
import com.priroren.stock.data.resolver.impl.StockDataContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 近期数据接口
 */
public class FundRecentResponse extends FundBaseResponse {

    @SerializedName("timedata")
    private List<FundRecentData> recentDataList;

    public List<FundRecentData> getRecentDataList() {
        return recentDataList;
    }

    /**
     * 用基金数据的表，来显示近期数据的表
     */
    public List<StockDataContext> getStockDataList() {
        // Returns null, not an empty list, both when timedata was absent and when it was an empty
        // array, so callers must check for null.
        if (getRecentDataList() == null || getRecentDataList().size() == 0) {
            return null;
        }
        List<StockDataContext> stockDataList = new ArrayList<>();
        for (int i = 0; i < getRecentDataList().size(); i++) {
            FundRecentData fundRecentData = getRecentDataList().get(i);
            StockDataContext stockData = new StockDataContext();
            // Field mapping: innercode to inner code, fundcode to stock code, fundname to stock
            // name, market to stock market, nowpx to new price and updownate to change rate.
            // Values are passed as given, and cantrade, hqdate, secucode, shengoustatus,
            // shuhuistatus and updown are not copied.
            stockData.setInnerCode(fundRecentData.getInnercode());
            stockData.setStockCode(fundRecentData.getFundcode());
            stockData.setStockName(fundRecentData.getFundname());
            stockData.setStockMarket(fundRecentData.getMarket());
            stockData.setNewPrice(fundRecentData.getNowpx());
            stockData.setChangeRate(fundRecentData.getUpdownate());
            // One output per input, in the same order, so index i of the result matches index i of
            // getRecentDataList.
            stockDataList.add(stockData);
        }
        return stockDataList;
    }

    public void setRecentDataList(List<FundRecentData> recentDataList) {
        this.recentDataList = recentDataList;
    }


    /**
     * This is a non-static inner class, so code that creates one directly needs an enclosing
     * FundRecentResponse instance.
     */
    public class FundRecentData {

        private String cantrade;
        private String fundcode;
        private String fundname;
        private String hqdate;
        private String innercode;
        private String market;
        private String nowpx;
        private String secucode;
        private String shengoustatus;
        private String shuhuistatus;
        private String updown;
        /**
         * The JSON key "updownrate" fills this field; getUpdownate and setUpdownate read and write
         * it, and getStockDataList passes it on as the change rate.
         */
        @SerializedName("updownrate")
        private String updownate;

        public String getCantrade() {
            return cantrade;
        }

        public String getFundcode() {
            return fundcode;
        }

        public String getFundname() {
            return fundname;
        }

        public String getHqdate() {
            return hqdate;
        }

        public String getInnercode() {
            return innercode;
        }

        public String getMarket() {
            return market;
        }

        public String getNowpx() {
            return nowpx;
        }

        public String getSecucode() {
            return secucode;
        }

        public String getShengoustatus() {
            return shengoustatus;
        }

        public String getShuhuistatus() {
            return shuhuistatus;
        }

        public String getUpdown() {
            return updown;
        }

        public String getUpdownate() {
            return updownate;
        }

        public void setCantrade(String cantrade) {
            this.cantrade = cantrade;
        }

        public void setFundcode(String fundcode) {
            this.fundcode = fundcode;
        }

        public void setFundname(String fundname) {
            this.fundname = fundname;
        }

        public void setHqdate(String hqdate) {
            this.hqdate = hqdate;
        }

        public void setInnercode(String innercode) {
            this.innercode = innercode;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setNowpx(String nowpx) {
            this.nowpx = nowpx;
        }

        public void setSecucode(String secucode) {
            this.secucode = secucode;
        }

        public void setShengoustatus(String shengoustatus) {
            this.shengoustatus = shengoustatus;
        }

        public void setShuhuistatus(String shuhuistatus) {
            this.shuhuistatus = shuhuistatus;
        }

        public void setUpdown(String updown) {
            this.updown = updown;
        }

        public void setUpdownate(String updownate) {
            this.updownate = updownate;
        }
    }
}
