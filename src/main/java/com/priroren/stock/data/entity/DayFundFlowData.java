package com.priroren.stock.data.entity;

/**
 * DayFundFlowData, as the responses and the screens that show it hold it (field names as in the JSON).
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
