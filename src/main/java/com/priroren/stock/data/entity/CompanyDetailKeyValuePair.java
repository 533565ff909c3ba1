package com.priroren.stock.data.entity;

/**
 * CompanyDetailKeyValuePair as the server sends it; the fields are named as in its JSON.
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
