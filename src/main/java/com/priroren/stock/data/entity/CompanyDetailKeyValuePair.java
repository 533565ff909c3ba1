package com.priroren.stock.data.entity;

/**
 * CompanyDetailKeyValuePair, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class CompanyDetailKeyValuePair {
    private String desc;
    private String key;
    private String val;

    public String getDesc() {
        return desc;
    }

    public String getKey() {
        return key;
    }

    public String getVal() {
        return val;
    }

}
