package com.priroren.stock.data.entity;

/**
 * The before-trading status of a stock ("0" normal session, "1" grey market).
 */
public class BeforeTradingStatusData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String beforeTradingStatus;

        public String getBeforeTradingStatus() {
            return beforeTradingStatus;
        }
    }
}
