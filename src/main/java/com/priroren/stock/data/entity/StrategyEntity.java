/*
 * Holds one strategy record: id, name, type, market, a set of return and risk figures, two trend
 * series with from and to bounds, stats and stock lists, a source type and a subscription flag.
 * Every figure is a string kept as received, so any formatting or parsing is left to the reader.
 * Two fields, parentPosition and isTopPadding, have no counterpart in the figures and are set
 * through setters that return this for chaining. getItemType always reports ITEM_TYPE whatever the
 * record contains.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class StrategyEntity implements MultiItemEntity {
    /**
     * The single view type every StrategyEntity reports to a multi-type adapter.
     */
    public static final int ITEM_TYPE = 7;

    private String strategyId;
    private String strategyName;
    private String strategyType;
    private String market;
    /**
     * The return, rate, drawdown and ratio figures are all strings; none is parsed or
     * range-checked here, so a value like "" or "--" passes through unchanged.
     */
    private String dayReturnRate;
    private String totalReturnRate;
    private String totalUpDownRate;
    private String winRate;
    private String excessReturnRate;
    private String excessRateText;
    private String annualReturnRate;
    private String maxReturnRate;
    private String maxDrawdown;
    private String warnText;
    private String memo;
    private String position;
    private String sharpRatio;
    private String returnRiskRatio;
    /**
     * trendBarList and trendList are separate series with different element types; trendFrom and
     * trendTo are strings and are not checked against either list.
     */
    private List<TrendBarEntity> trendBarList;
    private List<StrategyTrendEntity> trendList;
    private String trendFrom;
    private String trendTo;
    /**
     * An int that reads 0 when unset.
     */
    private int sourceType;

    /**
     * statsList and stockList share the element type StrategyStock but are independent lists, and
     * the getters return them without copying.
     */
    private List<StrategyStock> statsList;

    private List<StrategyStock> stockList;
    // 0 未订阅 1已订阅
    private int isSubscribed;

    /**
     * An int that defaults to 0 and is changed only through the chaining setter below.
     */
    private int parentPosition;

    /**
     * Defaults to false; the getter is named isTopPadding() while the setter is setIsTopPadding.
     */
    private boolean isTopPadding;

    /**
     * Returns this, so it can be chained with setIsTopPadding, unlike the void setters for the
     * data fields.
     */
    public StrategyEntity setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
        return this;
    }

    /**
     * Also returns this for chaining; its name differs from the getter isTopPadding().
     */
    public StrategyEntity setIsTopPadding(boolean topPadding) {
        isTopPadding = topPadding;
        return this;
    }

    public boolean isTopPadding() {
        return isTopPadding;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public String getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(String strategyType) {
        this.strategyType = strategyType;
    }

    public String getDayReturnRate() {
        return dayReturnRate;
    }

    public void setDayReturnRate(String dayReturnRate) {
        this.dayReturnRate = dayReturnRate;
    }

    public String getTotalReturnRate() {
        return totalReturnRate;
    }

    public void setTotalReturnRate(String totalReturnRate) {
        this.totalReturnRate = totalReturnRate;
    }

    public String getTotalUpDownRate() {
        return totalUpDownRate;
    }

    public void setTotalUpDownRate(String totalUpDownRate) {
        this.totalUpDownRate = totalUpDownRate;
    }

    public String getWinRate() {
        return winRate;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }

    public String getExcessReturnRate() {
        return excessReturnRate;
    }

    public void setExcessReturnRate(String excessReturnRate) {
        this.excessReturnRate = excessReturnRate;
    }

    public String getExcessRateText() {
        return excessRateText;
    }

    public void setExcessRateText(String excessRateText) {
        this.excessRateText = excessRateText;
    }

    public String getAnnualReturnRate() {
        return annualReturnRate;
    }

    public void setAnnualReturnRate(String annualReturnRate) {
        this.annualReturnRate = annualReturnRate;
    }

    public String getMaxReturnRate() {
        return maxReturnRate;
    }

    public void setMaxReturnRate(String maxReturnRate) {
        this.maxReturnRate = maxReturnRate;
    }

    public String getMaxDrawdown() {
        return maxDrawdown;
    }

    public void setMaxDrawdown(String maxDrawdown) {
        this.maxDrawdown = maxDrawdown;
    }

    public String getWarnText() {
        return warnText;
    }

    public void setWarnText(String warnText) {
        this.warnText = warnText;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSharpRatio() {
        return sharpRatio;
    }

    public void setSharpRatio(String sharpRatio) {
        this.sharpRatio = sharpRatio;
    }

    public String getReturnRiskRatio() {
        return returnRiskRatio;
    }

    public void setReturnRiskRatio(String returnRiskRatio) {
        this.returnRiskRatio = returnRiskRatio;
    }

    public List<TrendBarEntity> getTrendBarList() {
        return trendBarList;
    }

    public void setTrendBarList(List<TrendBarEntity> trendBarList) {
        this.trendBarList = trendBarList;
    }

    public List<StrategyTrendEntity> getTrendList() {
        return trendList;
    }

    public void setTrendList(List<StrategyTrendEntity> trendList) {
        this.trendList = trendList;
    }

    public String getTrendFrom() {
        return trendFrom;
    }

    public void setTrendFrom(String trendFrom) {
        this.trendFrom = trendFrom;
    }

    public String getTrendTo() {
        return trendTo;
    }

    public void setTrendTo(String trendTo) {
        this.trendTo = trendTo;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public List<StrategyStock> getStatsList() {
        return statsList;
    }

    public void setStatsList(List<StrategyStock> statsList) {
        this.statsList = statsList;
    }

    public List<StrategyStock> getStockList() {
        return stockList;
    }

    public void setStockList(List<StrategyStock> stockList) {
        this.stockList = stockList;
    }

    /**
     * Returns ITEM_TYPE (7) for every record, so the adapter uses one layout for all strategies.
     */
    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

}
