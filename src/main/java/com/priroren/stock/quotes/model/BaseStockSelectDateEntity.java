package com.priroren.stock.quotes.model;

/**
 * An entry of a report-date strip.
 */
public class BaseStockSelectDateEntity {
    private String reportDate;

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }
}
