package com.priroren.stock.data.entity;

/**
 * OrderTypeListData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class OrderTypeListData {
    private boolean checked;
    private String key;
    private String value;

    public boolean isChecked() {
        return checked;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

}
