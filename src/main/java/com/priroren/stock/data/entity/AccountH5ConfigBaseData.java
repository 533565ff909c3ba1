package com.priroren.stock.data.entity;

/**
 * AccountH5ConfigBaseData as the server sends it; the fields are named as in its JSON.
 */
public class AccountH5ConfigBaseData {
    private AccountH5ConfigData data;

    public AccountH5ConfigData getData() {
        return data;
    }

}
