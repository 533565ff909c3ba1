package com.priroren.stock.data.entity;

import java.util.List;

/**
 * FinanceF10Item as the server sends it; the fields are named as in its JSON.
 */
public class FinanceF10Item {
    private List<FundTableData> list;
    private String name;
    private List<String> titles;
    private int type;

    public List<FundTableData> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public List<String> getTitles() {
        return titles;
    }

    public int getType() {
        return type;
    }

}
