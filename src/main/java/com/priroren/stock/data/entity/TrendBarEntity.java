package com.priroren.stock.data.entity;

/**
 * TrendBarEntity, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class TrendBarEntity {
    private String end;
    private String start;

    public String getEnd() {
        return end;
    }

    public String getStart() {
        return start;
    }

}
