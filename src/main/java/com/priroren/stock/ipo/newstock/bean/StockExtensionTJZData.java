package com.priroren.stock.ipo.newstock.bean;

import java.util.List;

/**
 * Reply of the stock-extension query (HqApi.postStockExtension): for each stock its inner code and
 * its before-trading status ("1" grey market), which the search lists copy onto their rows.
 */
public class StockExtensionTJZData {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int innerCode;
        private int beforeTradingStatus;

        public int getInnerCode() {
            return innerCode;
        }

        public int getBeforeTradingStatus() {
            return beforeTradingStatus;
        }
    }
}
