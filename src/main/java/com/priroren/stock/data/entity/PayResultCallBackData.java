package com.priroren.stock.data.entity;

/**
 * PayResultCallBackData as the server sends it; the fields are named as in its JSON.
 */
public class PayResultCallBackData {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

}
