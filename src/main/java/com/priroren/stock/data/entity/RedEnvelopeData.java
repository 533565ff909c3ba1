/*
 * Holds one red-envelope response: status strings (error_no, error_info), display texts for
 * totals, a button title and links, plus a list of DataBean entries, each with a stock name,
 * symbol, market and amounts. Every value, numeric-looking ones included, is kept as the text it
 * arrives in, except DataBean.innerCode, which is an int. The class has only getters and setters,
 * so any parsing, formatting or validation happens in callers.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class RedEnvelopeData  {

    /**
     * Field names, underscores included, carry no serialization annotations, so a name-matching
     * JSON mapper binds them by these exact spellings; renaming one would stop such a mapper from
     * filling it.
     */
    private String totalValueTitle;
    /**
     * The error code is a String, not a number, so it must be compared as text; it is null until
     * set.
     */
    private String error_no;
    private String khUrl;
    private String validTime;
    private String totalValueText;
    /**
     * Totals are text, so summing DataBean.marketValue entries or parsing totalMarketValue is the
     * caller's job; nothing here keeps the two consistent.
     */
    private String totalMarketValue;
    private String error_info;
    private String activeid;
    private String activememo;
    private String buttonTitle;
    /**
     * Null until set, so callers that iterate it must handle both null and an empty list.
     */
    private List<DataBean> data;

    public String getTotalValueTitle() {
        return totalValueTitle;
    }

    public void setTotalValueTitle(String totalValueTitle) {
        this.totalValueTitle = totalValueTitle;
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getKhUrl() {
        return khUrl;
    }

    public void setKhUrl(String khUrl) {
        this.khUrl = khUrl;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getTotalValueText() {
        return totalValueText;
    }

    public void setTotalValueText(String totalValueText) {
        this.totalValueText = totalValueText;
    }

    public String getTotalMarketValue() {
        return totalMarketValue;
    }

    public void setTotalMarketValue(String totalMarketValue) {
        this.totalMarketValue = totalMarketValue;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getActiveid() {
        return activeid;
    }

    public void setActiveid(String activeid) {
        this.activeid = activeid;
    }

    public String getActivememo() {
        return activememo;
    }

    public void setActivememo(String activememo) {
        this.activememo = activememo;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list are seen
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the list: innerCode is an int that reads 0 when never set, while quantity,
     * marketValue and nowv are strings that stay null until set.
     */
    public static class DataBean {

        private String detailedMarket;
        private String quantity;
        private String symbol;
        private String rewardType;
        private String giveID;
        private int innerCode;
        private String market;
        private String marketValue;
        private String nowv;
        private String stockName;

        public String getDetailedMarket() {
            return detailedMarket;
        }

        public void setDetailedMarket(String detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getRewardType() {
            return rewardType;
        }

        public void setRewardType(String rewardType) {
            this.rewardType = rewardType;
        }

        public String getGiveID() {
            return giveID;
        }

        public void setGiveID(String giveID) {
            this.giveID = giveID;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public String getNowv() {
            return nowv;
        }

        public void setNowv(String nowv) {
            this.nowv = nowv;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }
    }
}
