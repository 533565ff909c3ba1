/*
 * Holds one stock entry as ten String fields with direct getters and setters and no parsing or
 * checks, so every value stays text until a caller converts it, including marketValue, nowprice
 * and quantity. It matches GivePositionData.DataBean field for field, except that it names the
 * price field nowprice instead of nowv and has no rewardTitle or rewardTip. The two classes share
 * no code, so data moved between them must be copied field by field, and a change to one is not
 * carried to the other.
 */
package com.priroren.stock.data.entity;

public class GivePositionListBean {
    /**
     * symbol : US.AAPL
     * beforetradingstatus : 休市
     * innerCode : 660196
     * stockName : 苹果/APPLE
     * market : US
     * marketValue : 1583
     * nowprice : 1465
     * quantity : 500
     * detailedMarket : 美股
     * expectGiveTime : 预计01-02 闭市后赠送
     */

    private String symbol;
    private String beforetradingstatus;
    private String innerCode;
    private String stockName;
    private String market;
    private String marketValue;
    /**
     * nowprice starts as null like every other field here; code that reads it as a number must
     * handle both null and text that does not parse.
     */
    private String nowprice;
    private String quantity;
    private String detailedMarket;
    /**
     * expectGiveTime is free text in the sample, mixing a short numeric part with words, so it
     * suits display as it stands rather than parsing.
     */
    private String expectGiveTime;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getBeforetradingstatus() {
        return beforetradingstatus;
    }

    public void setBeforetradingstatus(String beforetradingstatus) {
        this.beforetradingstatus = beforetradingstatus;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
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

    public String getNowprice() {
        return nowprice;
    }

    public void setNowprice(String nowprice) {
        this.nowprice = nowprice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getDetailedMarket() {
        return detailedMarket;
    }

    public void setDetailedMarket(String detailedMarket) {
        this.detailedMarket = detailedMarket;
    }

    public String getExpectGiveTime() {
        return expectGiveTime;
    }

    public void setExpectGiveTime(String expectGiveTime) {
        this.expectGiveTime = expectGiveTime;
    }
}
