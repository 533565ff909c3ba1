package com.priroren.stock.data.entity;

/**
 * FinanceProfileData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class FinanceProfileData {
    private String istitle;
    private String list;
    private String name;

    public String getIstitle() {
        return istitle;
    }

    public String getList() {
        return list;
    }

    public String getName() {
        return name;
    }

}
