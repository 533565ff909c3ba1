package com.priroren.stock.data.entity;

/**
 * DynamicFundGroup as the server sends it; the fields are named as in its JSON.
 */
public class DynamicFundGroup {
    private String dynamicType;
    private boolean first;
    private boolean last;

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

}
