package com.priroren.stock.data.entity;

import java.util.List;

public class QuoteTradeDlpAllData {
    private String code;
    private String message;
    private List<TradeDlpDataBean> data;
    private int update;

    public String getCode() {
        return code;
    }

    public List<TradeDlpDataBean> getData() {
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

    public void setData(List<TradeDlpDataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUpdate(int update) {
        this.update = update;
    }
}
