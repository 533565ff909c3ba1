package com.priroren.stock.data.entity;

/**
 * PayResultCallBackData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class PayResultCallBackData {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

}
