package com.priroren.stock.data.entity;

/**
 * A choice of a filter list: the value sent (key) and the text shown (value).
 */
public class KeyValueString {
    private String key;
    private String value;

    public KeyValueString(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
