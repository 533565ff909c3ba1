/*
 * Holds one row of a key/value table that a multi-type list renders by its type. Rows come either
 * from JSON or from the two- and three-argument constructors.
 */
package com.priroren.stock.data.entity;

/**
 * FinanceF10TableData as the server sends it; the fields are named as in its JSON.
 */
public class FinanceF10TableData implements com.chad.library.adapter.base.entity.MultiItemEntity {
    private String desc;
    private boolean expanded;
    private String industryId;
    private String key;
    private long plateMarket;
    private String plateSymbol;
    /**
     * val is the text form and value is a float; the two are set separately, and this class never
     * derives one from the other.
     */
    private String val;
    private float value;
    /**
     * type has no setter. It is fixed by the three-argument constructor or by the parsed JSON, and
     * it is what getItemType reports.
     */
    private int type;

    public FinanceF10TableData() {
    }

    /**
     * Leaves type at 0, so getItemType reports 0 for rows built this way.
     */
    public FinanceF10TableData(String key, String val) {
        this.key = key;
        this.val = val;
    }

    public FinanceF10TableData(String key, String val, int type) {
        this.key = key;
        this.val = val;
        this.type = type;
    }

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

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /** The row's view type is its type. */
    @Override
    public int getItemType() {
        return type;
    }
}
