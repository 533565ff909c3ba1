package com.priroren.stock.data.entity;

/**
 * ParamsList, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class ParamsList {
    private String params;

    public void setParams(String params) {
        this.params = params;
    }

}
