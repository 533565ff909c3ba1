package com.priroren.stock.data.entity;

import java.util.List;

/**
 * UsStockIPOData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class UsStockIPOData {
    private List<UsStockIPOData.StockInfoBean> stockInfo;

    public List<UsStockIPOData.StockInfoBean> getStockInfo() {
        return stockInfo;
    }

    public static class StockInfoBean {
    }
}
