package com.priroren.stock.data.entity;

/**
 * FundChartData as the server sends it; the fields are named as in its JSON.
 */
public class FundChartData {
    private String day;

    public String getDay() {
        return day;
    }
    private String sign;

    public String getSign() {
        return sign;
    }
}
