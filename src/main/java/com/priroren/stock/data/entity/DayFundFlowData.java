package com.priroren.stock.data.entity;

/**
 * DayFundFlowData as the server sends it; the fields are named as in its JSON.
 */
public class DayFundFlowData {
    private String date;
    private String value;
    private float valueFloat;

    public String getDate() {
        return date;
    }

    public String getValue() {
        return value;
    }

    public float getValueFloat() {
        return valueFloat;
    }

}
