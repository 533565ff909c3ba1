/*
 * Carries one dlp position row and serves it to two readers: a multi-type list adapter through
 * getItemType, and shared day-trade code through the AbsShareDayTradeEntity methods ending in
 * ASDT. Almost every field is a string as the JSON gives it, so prices, rates and quantities need
 * parsing before any arithmetic. The ASDT methods forward a field, return a fixed value, test
 * isshort, or hand this object to ShareTradeDefaultsKt.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

/**
 * TradeDlpDataBean as the server sends it; the fields are named as in its JSON.
 */
public class TradeDlpDataBean implements MultiItemEntity, AbsShareDayTradeEntity {
    /** Set by the list: whether the row is the first or last of its list. */
    public boolean isFirstPosition;
    /**
     * Price, rate and amount values are strings exactly as received. An empty or non-numeric value
     * passes through untouched until some reader parses it.
     */
    private String available;
    private String bsType;
    private String bsname;
    private String btntitleclose;
    private String btntitlemodify;
    private String cost;
    private String countdown;
    private String dayOrderID;
    private String deadPrice;
    private String deadPriceTxt;
    private String detailedMarket;
    private String earnCloseOrdType;
    private String earnprice;
    private String earnrate;
    private String innerCode;
    /**
     * Defaults to false, so a row counts as not last until the list code marks it.
     */
    public boolean isLastPosition;
    private String isshort;
    private String lastPrice;
    private String leverage;
    private String lossCloseOrdType;
    private String lossprice;
    private String lossrate;
    private String market;
    private String marketValue;
    private String maxLossPrice;
    private String minLossPrice;
    /**
     * One of three private fields that are not strings, along with openOrdNo and sourceLossRate. A
     * missing key leaves it at 0.
     */
    private int nearestCloseSeconds;
    private String nearestCloseTxt;
    private int openOrdNo;
    private String openPrice;
    private String priceStep;
    private String primecost;
    private String profit;
    private String profitPercent;
    private String quantity;
    /**
     * A double, while lossrate is a string. The two are separate fields, and no method keeps them
     * in step.
     */
    private double sourceLossRate;
    /**
     * spread has a getter but no setter, and nothing in the class assigns it, so only
     * reflection-based parsing can fill it.
     */
    private String spread;
    private String stockCode;
    private String stockName;
    private String sureMoney;
    private String symbol;
    private String updatemsg;
    private String updown;
    private String updownrate;

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getBsType() {
        return bsType;
    }

    public void setBsType(String bsType) {
        this.bsType = bsType;
    }

    public void setBsname(String bsname) {
        this.bsname = bsname;
    }

    public void setBtntitleclose(String btntitleclose) {
        this.btntitleclose = btntitleclose;
    }

    public void setBtntitlemodify(String btntitlemodify) {
        this.btntitlemodify = btntitlemodify;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public String getDayOrderID() {
        return dayOrderID;
    }

    public void setDayOrderID(String dayOrderID) {
        this.dayOrderID = dayOrderID;
    }

    public String getDeadPrice() {
        return deadPrice;
    }

    public void setDeadPrice(String deadPrice) {
        this.deadPrice = deadPrice;
    }

    public String getDeadPriceTxt() {
        return deadPriceTxt;
    }

    public void setDeadPriceTxt(String deadPriceTxt) {
        this.deadPriceTxt = deadPriceTxt;
    }

    public String getDetailedMarket() {
        return detailedMarket;
    }

    public void setDetailedMarket(String detailedMarket) {
        this.detailedMarket = detailedMarket;
    }

    public String getEarnCloseOrdType() {
        return earnCloseOrdType;
    }

    public void setEarnCloseOrdType(String earnCloseOrdType) {
        this.earnCloseOrdType = earnCloseOrdType;
    }

    public String getEarnprice() {
        return earnprice;
    }

    public void setEarnprice(String earnprice) {
        this.earnprice = earnprice;
    }

    public String getEarnrate() {
        return earnrate;
    }

    public void setEarnrate(String earnrate) {
        this.earnrate = earnrate;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getIsshort() {
        return isshort;
    }

    public void setIsshort(String isshort) {
        this.isshort = isshort;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getLeverage() {
        return leverage;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public String getLossCloseOrdType() {
        return lossCloseOrdType;
    }

    public void setLossCloseOrdType(String lossCloseOrdType) {
        this.lossCloseOrdType = lossCloseOrdType;
    }

    public String getLossprice() {
        return lossprice;
    }

    public void setLossprice(String lossprice) {
        this.lossprice = lossprice;
    }

    public String getLossrate() {
        return lossrate;
    }

    public void setLossrate(String lossrate) {
        this.lossrate = lossrate;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getMaxLossPrice() {
        return maxLossPrice;
    }

    public void setMaxLossPrice(String maxLossPrice) {
        this.maxLossPrice = maxLossPrice;
    }

    public String getMinLossPrice() {
        return minLossPrice;
    }

    public void setMinLossPrice(String minLossPrice) {
        this.minLossPrice = minLossPrice;
    }

    public int getNearestCloseSeconds() {
        return nearestCloseSeconds;
    }

    public void setNearestCloseSeconds(int nearestCloseSeconds) {
        this.nearestCloseSeconds = nearestCloseSeconds;
    }

    public String getNearestCloseTxt() {
        return nearestCloseTxt;
    }

    public void setNearestCloseTxt(String nearestCloseTxt) {
        this.nearestCloseTxt = nearestCloseTxt;
    }

    public void setOpenOrdNo(int openOrdNo) {
        this.openOrdNo = openOrdNo;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public String getPriceStep() {
        return priceStep;
    }

    public void setPriceStep(String priceStep) {
        this.priceStep = priceStep;
    }

    public void setPrimecost(String primecost) {
        this.primecost = primecost;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getProfitPercent() {
        return profitPercent;
    }

    public void setProfitPercent(String profitPercent) {
        this.profitPercent = profitPercent;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSourceLossRate(double sourceLossRate) {
        this.sourceLossRate = sourceLossRate;
    }

    public String getSpread() {
        return spread;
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

    public String getSureMoney() {
        return sureMoney;
    }

    public void setSureMoney(String sureMoney) {
        this.sureMoney = sureMoney;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setUpdatemsg(String updatemsg) {
        this.updatemsg = updatemsg;
    }

    public String getUpdown() {
        return updown;
    }

    public void setUpdown(String updown) {
        this.updown = updown;
    }

    public String getUpdownrate() {
        return updownrate;
    }

    public void setUpdownrate(String updownrate) {
        this.updownrate = updownrate;
    }

    /** A day-trade (dlp) position row of the lists: item type 107. */
    @Override
    public int getItemType() {
        return 107;
    }

    /**
     * The ASDT methods let shared day-trade code read this row without knowing its class. Code,
     * name and inner code return the same fields as the plain getters.
     */
    @Override
    public String stockCodeASDT() {
        return stockCode;
    }

    @Override
    public String stockNameASDT() {
        return stockName;
    }

    @Override
    public String innerCodeASDT() {
        return innerCode;
    }

    @Override
    public boolean isDlpASDT() {
        // Always true for this class, so any code branching on it takes the dlp path for these
        // rows.
        return true;
    }

    @Override
    public boolean isSevenDayHidingShareASDT() {
        // Not stored in a field: the answer comes from ShareTradeDefaultsKt.isDefaultHidden given
        // this row, so changing it means changing that helper, not this bean.
        return ShareTradeDefaultsKt.isDefaultHidden(this);
    }

    @Override
    public boolean isFuturesASDT() {
        // Delegates to ShareTradeDefaultsKt.isDefaultEnabled instead of reading any field of the
        // bean.
        return ShareTradeDefaultsKt.isDefaultEnabled(this);
    }

    @Override
    public String marketASDT() {
        return market;
    }

    @Override
    public String leverageMultipleASDT() {
        return leverage;
    }

    @Override
    public String costASDT() {
        return cost;
    }

    @Override
    public String currentPriceASDT() {
        // The shared current price is lastPrice.
        return lastPrice;
    }

    @Override
    public String transIdASDT() {
        // dayOrderID serves as the transaction id, not openOrdNo.
        return dayOrderID;
    }

    @Override
    public String tradeTimeASDT() {
        // This row carries no trade time, so callers of tradeTimeASDT get null and must handle it.
        return null;
    }

    @Override
    public boolean isHistoryPositionASDT() {
        // Fixed false, so shared code never treats this row as a history position.
        return false;
    }

    @Override
    public boolean isShortASDT() {
        // Exact match on "1": "1" gives true, while "0", "true", " 1" and null all give false. The
        // literal comes first so a null isshort does not throw.
        return "1".equals(isshort);
    }

    @Override
    public int titleTypeASDT() {
        // titleTypeASDT and dlpValueASDT both come from ShareTradeDefaultsKt (getDefaultOrder and
        // getDefaultIndex), each passed this row. No field of the bean feeds them directly.
        return ShareTradeDefaultsKt.getDefaultOrder(this);
    }

    @Override
    public int dlpValueASDT() {
        return ShareTradeDefaultsKt.getDefaultIndex(this);
    }

    @Override
    public String incomeASDT() {
        // Income and its rate map to profit and profitPercent, both strings passed through
        // unparsed.
        return profit;
    }

    @Override
    public String incomeRateASDT() {
        return profitPercent;
    }
}
