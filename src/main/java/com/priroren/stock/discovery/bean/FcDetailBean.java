/*
 * Holds a parsed response with no logic of its own: an int code, an ok flag, a message and a list
 * of DataBean rows. Each row carries one stock's report figures, its codes and market, its report
 * timing text and a display flag. Every accessor only reads or writes its field, so nothing is
 * validated or converted, and setData keeps the list it is given. Unset fields keep Java defaults:
 * null for objects and lists, 0 for ints and false for booleans, except showTime.
 */
package com.priroren.stock.discovery.bean;

import java.util.List;

public class FcDetailBean {

    /**
     * Stays 0 when never set, so a 0 cannot tell a missing code from a real one.
     */
    private int code;
    private boolean isOk;
    private String message;
    /**
     * Null until set; callers must check it before iterating, since an absent list is never
     * replaced by an empty one.
     */
    private List<DataBean> data;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isIsOk() {
        return isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so rows can be created without an enclosing FcDetailBean.
     */
    public static class DataBean {

        /**
         * The figure fields from avgGrouwth to salesGrouwth are Strings holding the text as
         * supplied. Any comparison or arithmetic needs parsing by the caller, which must also
         * handle null.
         */
        private String avgGrouwth;
        private String avgValuePerShare;
        private String currency;
        private String earningGrouwth;
        private String earningPerShare;
        /**
         * innerCode and market are ints and read as 0 when never set.
         */
        private int innerCode;
        /**
         * Defaults to false until setIsMySelf(true) is called.
         */
        private boolean isMySelf;
        private int market;
        private String netGrouwth;
        private String netMargin;
        private String panqian;
        /**
         * remindTime and reportDate are plain Strings; no date parsing or format check happens
         * here.
         */
        private String remindTime;
        private String reportDate;
        private String reportDesc;
        private String sales;
        private String salesGrouwth;
        private String stockCode;
        private String stockName;
        private String title;
        /**
         * The only field with a non-default start value: a new row has showTime true until
         * setShowTime(false) clears it.
         */
        private boolean showTime = true;

        public String getAvgGrouwth() {
            return avgGrouwth;
        }

        public void setAvgGrouwth(String avgGrouwth) {
            this.avgGrouwth = avgGrouwth;
        }

        public String getAvgValuePerShare() {
            return avgValuePerShare;
        }

        public void setAvgValuePerShare(String avgValuePerShare) {
            this.avgValuePerShare = avgValuePerShare;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getEarningGrouwth() {
            return earningGrouwth;
        }

        public void setEarningGrouwth(String earningGrouwth) {
            this.earningGrouwth = earningGrouwth;
        }

        public String getEarningPerShare() {
            return earningPerShare;
        }

        public void setEarningPerShare(String earningPerShare) {
            this.earningPerShare = earningPerShare;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public boolean isMySelf() {
            return isMySelf;
        }

        public void setIsMySelf(boolean isMySelf) {
            this.isMySelf = isMySelf;
        }

        public int getMarket() {
            return market;
        }

        public void setMarket(int market) {
            this.market = market;
        }

        public String getNetGrouwth() {
            return netGrouwth;
        }

        public void setNetGrouwth(String netGrouwth) {
            this.netGrouwth = netGrouwth;
        }

        public String getNetMargin() {
            return netMargin;
        }

        public void setNetMargin(String netMargin) {
            this.netMargin = netMargin;
        }

        public String getPanqian() {
            return panqian;
        }

        public void setPanqian(String panqian) {
            this.panqian = panqian;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public String getReportDate() {
            return reportDate;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public String getReportDesc() {
            return reportDesc;
        }

        public void setReportDesc(String reportDesc) {
            this.reportDesc = reportDesc;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getSalesGrouwth() {
            return salesGrouwth;
        }

        public void setSalesGrouwth(String salesGrouwth) {
            this.salesGrouwth = salesGrouwth;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isShowTime() {
            return showTime;
        }

        public void setShowTime(boolean showTime) {
            this.showTime = showTime;
        }
    }
}
