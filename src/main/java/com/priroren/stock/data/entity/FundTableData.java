package com.priroren.stock.data.entity;

import java.util.List;

/**
 * FundTableData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class FundTableData {
    private String index;
    private String name;
    private List<Object> row;
    private String tab;
    private String val;

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public List<Object> getRow() {
        return row;
    }

    public String getTab() {
        return tab;
    }

    public String getVal() {
        return val;
    }

}
