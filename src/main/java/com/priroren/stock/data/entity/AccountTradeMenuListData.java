package com.priroren.stock.data.entity;

import java.util.List;

/**
 * AccountTradeMenuListData as the server sends it; the fields are named as in its JSON.
 */
public class AccountTradeMenuListData {
    public static class DataBean {
        private List<FuturesAccessData> itemList;

        public List<FuturesAccessData> getItemList() {
            return itemList;
        }
    }
    private int code;

    public int getCode() {
        return code;
    }
    private DataBean data;

    public DataBean getData() {
        return data;
    }
}
