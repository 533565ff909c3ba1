package com.priroren.stock.data.entity;

import java.util.List;

/**
 * FuturesAccountIconJumpData as the server sends it (the function icons of the futures account
 * page); the fields are named as in its JSON.
 */
public class FuturesAccountIconJumpData {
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
        private List<FuturesAccessData> itemListBeans;

        public List<FuturesAccessData> getItemListBeans() {
            return itemListBeans;
        }
    }
}
