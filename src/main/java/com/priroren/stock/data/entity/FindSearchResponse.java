/*
 * Gson bean for the discovery page search result: the query string, matched users as
 * FindGeniusData, and matched stocks using the item type nested in SearchResponse. Either list is
 * null if its key is absent from the JSON.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 发现页，搜索接口返回数据
 */

public class FindSearchResponse {
    //关键字
    @SerializedName("q")
    private String key;
    //用户列表
    @SerializedName("users")
    private List<FindGeniusData> geniusList;
    //股票列表
    @SerializedName("stocks")
    private List<SearchResponse.SearchData> stockList;
    //返回结果状态
    private String status;

    public List<FindGeniusData> getGeniusList() {
        return geniusList;
    }

    public String getKey() {
        return key;
    }

    /**
     * status is kept as a raw string, and this class does not interpret it.
     */
    public String getStatus() {
        return status;
    }

    public List<SearchResponse.SearchData> getStockList() {
        return stockList;
    }

    public void setGeniusList(List<FindGeniusData> geniusList) {
        this.geniusList = geniusList;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStockList(List<SearchResponse.SearchData> stockList) {
        this.stockList = stockList;
    }
}
