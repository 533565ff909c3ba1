package com.priroren.stock.data.entity;

import java.util.List;

/**
 * CourseCombination as the server sends it; the fields are named as in its JSON.
 */
public class CourseCombination {
    private String accountID;
    private List<KeyValueData> datas;
    private String name;
    private String target;
    private String yieldUrl;

    public String getAccountID() {
        return accountID;
    }

    public List<KeyValueData> getDatas() {
        return datas;
    }

    public String getName() {
        return name;
    }

    public String getTarget() {
        return target;
    }

    public String getYieldUrl() {
        return yieldUrl;
    }

}
