/*
 * Pairs a key with a value string and adds an optional show flag, type, type name and name. The
 * typed constructors turn an int, long, double or boolean into text with String.valueOf before
 * storing it, so the value is always held as a string.
 */
package com.priroren.stock.data.entity;

/**
 * A key and its value: a request parameter (name and value) or a labelled figure shown in a list.
 * Numbers are kept as their text.
 */
public class KeyValueData {
    private String key;
    private String value;
    private boolean showType;
    private String type;
    private String typename;
    private String name;

    /**
     * Leaves every field null and showType false, so setters or deserialization must fill them.
     */
    public KeyValueData() {
    }

    public KeyValueData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValueData(String key, int value) {
        this(key, String.valueOf(value));
    }

    public KeyValueData(String key, long value) {
        this(key, String.valueOf(value));
    }

    /**
     * String.valueOf on a double gives forms such as "1.0" for 1 and "1.0E7" for 10000000, not a
     * plain or rounded figure.
     */
    public KeyValueData(String key, double value) {
        this(key, String.valueOf(value));
    }

    /**
     * Stores the text "true" or "false".
     */
    public KeyValueData(String key, boolean value) {
        this(key, String.valueOf(value));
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

    public boolean isShowType() {
        return showType;
    }

    public void setShowType(boolean showType) {
        this.showType = showType;
    }

    public String getType() {
        return type;
    }

    public String getTypename() {
        return typename;
    }

    public String getName() {
        return name;
    }
}
