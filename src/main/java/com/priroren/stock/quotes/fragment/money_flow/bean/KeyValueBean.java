/*
 * A plain holder of a key string and a value string, both null until set and never checked.
 */
package com.priroren.stock.quotes.fragment.money_flow.bean;

/**
 * A named amount of the fund-flow page.
 */
public class KeyValueBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
