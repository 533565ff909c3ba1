package com.priroren.stock.data.entity;

import java.util.List;

/**
 * FundTableData as the server sends it; the fields are named as in its JSON.
 */
public class FundTableData {
    private int index;
    private String name;
    private List<String> row;
    private String tab;
    private String val;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public List<String> getRow() {
        return row;
    }

    public String getTab() {
        return tab;
    }

    public String getVal() {
        return val;
    }
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
