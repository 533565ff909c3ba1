package com.priroren.stock.data.entity;

/**
 * FinancialEarningData as the server sends it; the fields are named as in its JSON.
 */
public class FinancialEarningData {
    private String date;
    private String dayprofit;

    public String getDate() {
        return date;
    }

    public String getDayprofit() {
        return dayprofit;
    }

}
