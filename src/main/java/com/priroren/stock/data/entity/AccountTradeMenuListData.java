package com.priroren.stock.data.entity;

/**
 * AccountTradeMenuListData as the server sends it; the fields are named as in its JSON.
 */
public class AccountTradeMenuListData {
    public static class DataBean {
        private String itemList;

        public String getItemList() {
            return itemList;
        }
    }
    private int code;

    public int getCode() {
        return code;
    }
    private String data;

    public String getData() {
        return data;
    }
}
