package com.priroren.stock.data.entity;

/**
 * OpenAccountBaseData as the server sends it; the fields are named as in its JSON.
 */
public class OpenAccountBaseData {
    private OpenAccountData data;
    private int res;

    public OpenAccountData getData() {
        return data;
    }

    public int getRes() {
        return res;
    }

}
