package com.priroren.stock.data.entity;

/**
 * PayResult as the server sends it; the fields are named as in its JSON.
 */
public class PayResult {
    private String memo;
    private String result;
    private String resultStatus;

    /** Reads the fields of the result map the payment SDK returns. */
    public PayResult(java.util.Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        this.resultStatus = rawResult.get("resultStatus");
        this.result = rawResult.get("result");
        this.memo = rawResult.get("memo");
    }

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
