package com.priroren.stock.data.entity;

/**
 * CIDetailsData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class CIDetailsData {
    private String list;

    public String getList() {
        return list;
    }

}
