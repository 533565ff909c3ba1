package com.priroren.stock.data.entity;

/**
 * ParamsList as the server sends it; the fields are named as in its JSON.
 */
public class ParamsList {
    private String params;

    public void setParams(String params) {
        this.params = params;
    }

}
