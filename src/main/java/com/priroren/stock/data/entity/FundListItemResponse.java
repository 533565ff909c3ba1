/*
 * Bundles three lists from one response, each read from its own JSON key: delegate entries as
 * EntrustStock, history entries as FundHistoryData and positions as FundPositionBasic.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 功能：基金委托持仓历史交易响应实体类
 */
public class FundListItemResponse extends FundBaseResponse {

    /**
     * Each list is bound to a key that differs from its field name: delegateData, historyData and
     * stockListData. A list whose key is absent stays null, not empty.
     */
    @SerializedName("delegateData")
    private List<EntrustStock> delegateList;
    @SerializedName("historyData")
    private List<FundHistoryData> historyList;
    @SerializedName("stockListData")
    private List<FundPositionBasic> stockList;

    public List<EntrustStock> getDelegateList() {
        return delegateList;
    }

    public List<FundHistoryData> getHistoryList() {
        return historyList;
    }

    public List<FundPositionBasic> getStockList() {
        return stockList;
    }

    public void setDelegateList(List<EntrustStock> delegateList) {
        this.delegateList = delegateList;
    }

    public void setHistoryList(List<FundHistoryData> historyList) {
        this.historyList = historyList;
    }

    public void setStockList(List<FundPositionBasic> stockList) {
        this.stockList = stockList;
    }
}
