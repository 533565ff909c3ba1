package com.priroren.stock.data.entity;

/**
 * FinancialEarningData, as the responses and the screens that show it hold it (field names as in the JSON).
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
