/*
 * Pairs a gains figure, kept as text, with a list of FundChartData points. The list stays null if
 * the payload omits timedata.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class FundDrawDataResponse extends FundBaseResponse {
    private String gains;
    private List<FundChartData> timedata;

    public String getGains() {
        return gains;
    }

    public List<FundChartData> getTimedata() {
        return timedata;
    }

    public void setGains(String gains) {
        this.gains = gains;
    }

    public void setTimedata(List<FundChartData> timedata) {
        this.timedata = timedata;
    }

}
