package com.priroren.stock.data.entity;

/**
 * PayResult, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class PayResult {
    private String memo;
    private String result;
    private String resultStatus;

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

}
