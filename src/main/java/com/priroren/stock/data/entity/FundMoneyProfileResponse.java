/*
 * Adds profile figures to FundBaseResponse: assets and profit values kept as strings, a time
 * string, and a list of FundChartData points under the JSON key "timeData". Only plain accessors
 * are present; no parsing or arithmetic happens here.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @describe 基金存钱罐
 */

public class FundMoneyProfileResponse extends FundBaseResponse {

    private String lastAssets;
    private String totalProfit;
    private String yesterdayProfit;
    /**
     * The annotation repeats the field name, which pins the JSON key so that renaming the field
     * would not change what Gson reads.
     */
    @SerializedName("timeData")
    private List<FundChartData> timeData;
    private String time;

    public String getLastAssets() {
        return lastAssets;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns null when the response has no timeData key, since the field has no initializer.
     */
    public List<FundChartData> getTimeData() {
        return timeData;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public String getYesterdayProfit() {
        return yesterdayProfit;
    }

    public void setLastAssets(String lastAssets) {
        this.lastAssets = lastAssets;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeData(List<FundChartData> timeData) {
        this.timeData = timeData;
    }

    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public void setYesterdayProfit(String yesterdayProfit) {
        this.yesterdayProfit = yesterdayProfit;
    }
}
