/*
 * Pairs two nested objects, a TradeChanceStock1 and a CourseCombination, and is the element type
 * of CourseDetailResponse's virturalData list, read from the VirtualData key.
 */
package com.priroren.stock.data.entity;

public class CourseVirtualData {

    /**
     * 历史数据
     */
    private TradeChanceStock1 historyData;
    /**
     * 近期战绩
     */
    private CourseCombination tradeData;

    public TradeChanceStock1 getHistoryData() {
        return historyData;
    }

    public void setHistoryData(TradeChanceStock1 historyData) {
        this.historyData = historyData;
    }

    public CourseCombination getTradeData() {
        return tradeData;
    }

    public void setTradeData(CourseCombination tradeData) {
        this.tradeData = tradeData;
    }


}
