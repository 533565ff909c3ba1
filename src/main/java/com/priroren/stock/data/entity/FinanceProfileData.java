package com.priroren.stock.data.entity;

import java.util.List;

/**
 * FinanceProfileData as the server sends it; the fields are named as in its JSON.
 */
public class FinanceProfileData {
    private String istitle;
    private List<String> list;
    private String name;

    public String getIstitle() {
        return istitle;
    }

    public List<String> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

}
