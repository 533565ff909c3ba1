package com.priroren.stock.data.entity;

import java.util.List;

/**
 * ChatQuantizationResponse, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class ChatQuantizationResponse {
    private List<ChatQuantizationResponse.QuantizationTitle> desc;
    private String stockList;

    public List<ChatQuantizationResponse.QuantizationTitle> getDesc() {
        return desc;
    }

    public String getStockList() {
        return stockList;
    }

    public static class QuantizationStock {
    }

    public static class QuantizationTitle {
    }
}
