package com.priroren.stock.data.entity;

import java.util.List;

/**
 * StockAccountIconJumpData as the server sends it (the function icons of an account page); the
 * fields are named as in its JSON.
 */
public class StockAccountIconJumpData {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<StockAccessData> itemListBeans;

        public List<StockAccessData> getItemListBeans() {
            return itemListBeans;
        }
    }
}
