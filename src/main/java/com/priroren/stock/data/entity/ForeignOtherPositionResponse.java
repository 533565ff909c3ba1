/*
 * Holds one foreign-position response. It extends ForeignDataAnalysisResponse with two lists of
 * ForeignCompoundData, one list of ForeignTradeRecord and a day string, and every member passes
 * its value straight through with no copying or checks.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class ForeignOtherPositionResponse extends ForeignDataAnalysisResponse {
    /**
     * Uses the same element type as stockListItem, so both lists can be read the same way; each
     * stays null until its setter runs or a mapper fills it.
     */
    private List<ForeignCompoundData> clearStockList;
    private String logDay;
    private List<ForeignCompoundData> stockListItem;
    private List<ForeignTradeRecord> warehouseItem;

    public List<ForeignCompoundData> getClearStockList() {
        return this.clearStockList;
    }

    public String getLogDay() {
        return this.logDay;
    }

    public List<ForeignCompoundData> getStockListItem() {
        return this.stockListItem;
    }

    public List<ForeignTradeRecord> getWarehouseItem() {
        return this.warehouseItem;
    }

    public void setClearStockList(List<ForeignCompoundData> clearStockList) {
        this.clearStockList = clearStockList;
    }

    public void setLogDay(String logDay) {
        this.logDay = logDay;
    }

    public void setStockListItem(List<ForeignCompoundData> stockListItem) {
        this.stockListItem = stockListItem;
    }

    public void setWarehouseItem(List<ForeignTradeRecord> warehouseItem) {
        this.warehouseItem = warehouseItem;
    }
}
