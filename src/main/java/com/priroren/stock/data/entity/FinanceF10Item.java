package com.priroren.stock.data.entity;

import java.util.List;

/**
 * FinanceF10Item, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class FinanceF10Item {
    private List<Object> list;
    private String name;
    private List<Object> titles;
    private String type;

    public List<Object> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public List<Object> getTitles() {
        return titles;
    }

    public String getType() {
        return type;
    }

}
