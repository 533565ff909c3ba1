/*
 * Carries one row of a day-trade stock ranking. Most of its values are kept as strings, exactly as
 * received. getInnerList lays ten of them out in a fixed order, so a caller can read them by
 * position instead of by name. Only delay is numeric.
 */
package com.priroren.stock.quotes.model;

import java.util.Arrays;
import java.util.List;

public class MarketDayTradeStock {
    /**
     * delay is the only int field. All the others, including prices and rates, stay strings and
     * are never parsed here.
     */
    private int delay;
    private String detailedMarket;
    private String expectIncome;
    private String fiveMinRate;
    private String innerCode;
    private String lastPrice;
    /**
     * Leverage, TurnoverRate and TotalStockValue start with a capital letter. Their setters
     * therefore assign without this., because the parameter names differ only in case.
     */
    private String Leverage;
    private String liTotalValueTrade;
    private String maxyield;
    private String minSureMoney;
    private String stockCode;
    private String stockName;
    private String TurnoverRate;
    private String updownRate;
    /**
     * TotalStockValue and liTotalVolumeTrade are read in this class only through getInnerList.
     */
    private String TotalStockValue;
    private String liTotalVolumeTrade;

    public int getDelay() {
        return delay;
    }

    public String getDetailedMarket() {
        return detailedMarket;
    }

    public String getExpectIncome() {
        return expectIncome;
    }

    public String getFiveMinRate() {
        return fiveMinRate;
    }

    public String getInnerCode() {
        return innerCode;
    }

    /**
     * The positions are fixed: 0 is Leverage, 1 lastPrice, 2 updownRate, and so on up to 9,
     * TotalStockValue. Callers that index the result depend on this order. Arrays.asList gives a
     * fixed-size list of 10, so set works but add and remove throw UnsupportedOperationException.
     * Unset fields appear as null elements rather than being skipped.
     */
    public List<String> getInnerList(){
        return Arrays.asList(Leverage , lastPrice , updownRate , maxyield , minSureMoney , fiveMinRate , liTotalVolumeTrade , liTotalValueTrade , TurnoverRate ,TotalStockValue);
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getLeverage() {
        return Leverage;
    }

    public String getLiTotalValueTrade() {
        return liTotalValueTrade;
    }

    public String getMaxyield() {
        return maxyield;
    }

    public String getMinSureMoney() {
        return minSureMoney;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getTurnoverRate() {
        return TurnoverRate;
    }

    public String getUpdownRate() {
        return updownRate;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setDetailedMarket(String detailedMarket) {
        this.detailedMarket = detailedMarket;
    }

    public void setExpectIncome(String expectIncome) {
        this.expectIncome = expectIncome;
    }

    public void setFiveMinRate(String fiveMinRate) {
        this.fiveMinRate = fiveMinRate;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    /**
     * The parameter leverage is lowercase, so the plain assignment targets the capitalized field.
     */
    public void setLeverage(String leverage) {
        Leverage = leverage;
    }

    public void setLiTotalValueTrade(String liTotalValueTrade) {
        this.liTotalValueTrade = liTotalValueTrade;
    }

    public void setMaxyield(String maxyield) {
        this.maxyield = maxyield;
    }

    public void setMinSureMoney(String minSureMoney) {
        this.minSureMoney = minSureMoney;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setTurnoverRate(String turnoverRate) {
        TurnoverRate = turnoverRate;
    }

    public void setUpdownRate(String updownRate) {
        this.updownRate = updownRate;
    }
}
