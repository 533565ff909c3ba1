package com.priroren.stock.data.entity;

/**
 * OrderTypeListYinLuData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class OrderTypeListYinLuData {
    private boolean checked;
    private String key;
    private String value;

    public boolean isChecked() {
        return checked;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
