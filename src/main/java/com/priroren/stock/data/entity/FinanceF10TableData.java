package com.priroren.stock.data.entity;

/**
 * FinanceF10TableData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class FinanceF10TableData {
    private String desc;
    private boolean expanded;
    private String industryId;
    private String key;
    private long plateMarket;
    private String plateSymbol;
    private String val;
    private int value;

    public String getDesc() {
        return desc;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getPlateMarket() {
        return plateMarket;
    }

    public String getPlateSymbol() {
        return plateSymbol;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
