/*
 * Represents one Dlp holding row that both answers AbsShareDayTradeEntity and acts as a
 * MultiItemEntity for a multi-type list adapter. Most fields are plain strings with getter and
 * setter pairs. The interface methods read contractCode, contractName, exchangeCode, cost,
 * nowPrice, profit, profitPercent, leverage and isShort directly. Others return constants, and the
 * rest pass this bean to ShareTradeDefaultsKt for hiding, subtitle, title, order and index. The
 * first and last position flags change only through their setters.
 */
package com.priroren.stock.futures.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

public class FuturesTradeDlpDataBean implements AbsShareDayTradeEntity, MultiItemEntity {

    private String contractCode;

    private String contractName;
    private String cost;
    private String dayOrderId;

    /**
     * earnCloseOrdType, lossCloseOrdType, isShort and leverage are the only ints and default to 0;
     * prices, rates and even quantity are strings, unlike the int quantity of PositionListBean.
     */
    private int earnCloseOrdType;
    private String earnPrice;
    private String earnRate;
    private String exchangeCode;
    private String im;
    private int isShort;
    private int leverage;
    private int lossCloseOrdType;
    private String lossRate;
    private String maxLossPrice;
    private String minLossPrice;
    private String multiplier;
    private String nearestCloseTxt;
    /**
     * nearestCloseSeconds is stored as a String, so any arithmetic on it needs parsing first and
     * has to handle null.
     */
    private String nearestCloseSeconds;
    private String deadPriceTxt;
    private String deadPrice;
    private String profit;
    private String sureMoney;
    private String lossPrice;
    private String priceStep;
    /**
     * quantity is a String here, so code shared with PositionListBean cannot read both quantities
     * as the same type.
     */
    private String quantity;

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDayOrderId() {
        return dayOrderId;
    }

    public void setDayOrderId(String dayOrderId) {
        this.dayOrderId = dayOrderId;
    }

    public int getEarnCloseOrdType() {
        return earnCloseOrdType;
    }

    public void setEarnCloseOrdType(int earnCloseOrdType) {
        this.earnCloseOrdType = earnCloseOrdType;
    }

    public String getEarnPrice() {
        return earnPrice;
    }

    public void setEarnPrice(String earnPrice) {
        this.earnPrice = earnPrice;
    }

    public String getEarnRate() {
        return earnRate;
    }

    public void setEarnRate(String earnRate) {
        this.earnRate = earnRate;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public int getIsShort() {
        return isShort;
    }

    public void setIsShort(int isShort) {
        this.isShort = isShort;
    }

    public int getLeverage() {
        return leverage;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public int getLossCloseOrdType() {
        return lossCloseOrdType;
    }

    public void setLossCloseOrdType(int lossCloseOrdType) {
        this.lossCloseOrdType = lossCloseOrdType;
    }

    public String getLossRate() {
        return lossRate;
    }

    public void setLossRate(String lossRate) {
        this.lossRate = lossRate;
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

    public String getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(String multiplier) {
        this.multiplier = multiplier;
    }

    public String getNearestCloseTxt() {
        return nearestCloseTxt;
    }

    public void setNearestCloseTxt(String nearestCloseTxt) {
        this.nearestCloseTxt = nearestCloseTxt;
    }

    public String getNearestCloseSeconds() {
        return nearestCloseSeconds;
    }

    public void setNearestCloseSeconds(String nearestCloseSeconds) {
        this.nearestCloseSeconds = nearestCloseSeconds;
    }

    public String getDeadPriceTxt() {
        return deadPriceTxt;
    }

    public void setDeadPriceTxt(String deadPriceTxt) {
        this.deadPriceTxt = deadPriceTxt;
    }

    public String getDeadPrice() {
        return deadPrice;
    }

    public void setDeadPrice(String deadPrice) {
        this.deadPrice = deadPrice;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getSureMoney() {
        return sureMoney;
    }

    public void setSureMoney(String sureMoney) {
        this.sureMoney = sureMoney;
    }

    /**
     * These accessors are spelled getlossPrice and setlossPrice with a lowercase l; there is no
     * getLossPrice, so callers must use this spelling.
     */
    public String getlossPrice() {
        return lossPrice;
    }

    public void setlossPrice(String lossPrice) {
        this.lossPrice = lossPrice;
    }

    public String getPriceStep() {
        return priceStep;
    }

    public void setPriceStep(String priceStep) {
        this.priceStep = priceStep;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    // 当前价格
    private String nowPrice;

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    /**
     * Both position flags default to false and no code in this class sets them; they hold only
     * what a caller passed to the setters.
     */
    public boolean isFirstPosition() {
        return isFirstPosition;
    }

    public void setFirstPosition(boolean firstPosition) {
        isFirstPosition = firstPosition;
    }

    public boolean isLastPosition() {
        return isLastPosition;
    }

    public void setLastPosition(boolean lastPosition) {
        isLastPosition = lastPosition;
    }

    // 是否是第一个持仓和最后一个持仓
    private boolean isFirstPosition;
    private boolean isLastPosition;

    @Override
    public String stockCodeASDT() {
        return contractCode;
    }

    @Override
    public String stockNameASDT() {
        return contractName;
    }

    /**
     * No inner code or trade time is kept for this row, so innerCodeASDT and tradeTimeASDT return
     * null and isHistoryPositionASDT returns false.
     */
    @Override
    public String innerCodeASDT() {
        return null;
    }

    /**
     * Fixed true, the opposite of PositionListBean, so interface consumers can tell a Dlp row from
     * a plain position even though isFuturesASDT is true for both.
     */
    @Override
    public boolean isDlpASDT() {
        return true;
    }

    /**
     * Like the hiding answer, transIdASDT, shareTitle, titleTypeASDT and dlpValueASDT all pass
     * this bean to ShareTradeDefaultsKt helpers shared with PositionListBean.
     */
    @Override
    public boolean isSevenDayHidingShareASDT() {
        return ShareTradeDefaultsKt.isDefaultHidden(this);
    }

    @Override
    public boolean isFuturesASDT() {
        return true;
    }

    @Override
    public String marketASDT() {
        return exchangeCode;
    }

    /**
     * String.valueOf never gives null for an int: leverage 10 gives "10" and a leverage never set
     * gives "0", so a missing value shows as zero text.
     */
    @Override
    public String leverageMultipleASDT() {
        return String.valueOf(leverage);
    }

    @Override
    public String costASDT() {
       return cost;
    }

    @Override
    public String currentPriceASDT() {
        return nowPrice;
    }

    @Override
    public String transIdASDT() {
        return ShareTradeDefaultsKt.getDefaultSubtitle(this);
    }

    @Override
    public String shareTitle() {
        return ShareTradeDefaultsKt.getDefaultTitle(this);
    }

    @Override
    public String tradeTimeASDT() {
        return null;
    }

    @Override
    public boolean isHistoryPositionASDT() {
        return false;
    }

    /**
     * Only isShort 1 maps to true; the default 0 and any other value give false.
     */
    @Override
    public boolean isShortASDT() {
        return 1==isShort;
    }

    /**
     * Every instance reports item type 1000 whatever its fields hold, so a multi-type adapter from
     * the com.chad.library package shows all of these rows under one view type.
     */
    @Override
    public int getItemType() {
        return 1000;
    }

    @Override
    public int titleTypeASDT() {
        return ShareTradeDefaultsKt.getDefaultOrder(this);
    }

    @Override
    public int dlpValueASDT() {
        return ShareTradeDefaultsKt.getDefaultIndex(this);
    }

    @Override
    public String incomeASDT() {
        return profit;
    }

    /**
     * profitPercent is declared after this method, which Java allows; the answer is null until
     * setProfitPercent is called.
     */
    @Override
    public String incomeRateASDT() {
        return profitPercent;
    }

    private String profitPercent;

    public String getProfitPercent() {
        return profitPercent;
    }

    public void setProfitPercent(String profitPercent) {
        this.profitPercent = profitPercent;
    }
}
