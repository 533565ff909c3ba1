package com.priroren.stock.data.entity;

public class QuoteTradeAllData {

    private String code;
    private String message;
    private QuoteTradeData data;
    private int update;

    public String getCode() {
        return code;
    }

    public QuoteTradeData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getUpdate() {
        return update;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(QuoteTradeData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUpdate(int update) {
        this.update = update;
    }
}
