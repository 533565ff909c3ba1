package com.priroren.stock.data.entity;

/**
 * StockAccountIconJumpData as the server sends it; the fields are named as in its JSON.
 */
public class StockAccountIconJumpData {
    private String data;

    public String getData() {
        return data;
    }

}
