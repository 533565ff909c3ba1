/*
 * Holds one selectable key/value option with a checked flag, each read and written through plain
 * getters and setters that check nothing; an unset flag reads false.
 */
package com.priroren.stock.data.entity;

/**
 * OrderTypeListYinLuData as the server sends it; the fields are named as in its JSON.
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

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
    /**
     * viewId is an int, so an option that was never given one reads as 0.
     */
    private int viewId;

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }
}
