package com.priroren.stock.data.entity;

/**
 * TrendBarEntity as the server sends it; the fields are named as in its JSON.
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
    private String title;

    public String getTitle() {
        return title;
    }
}
