package com.priroren.stock.data.entity;

import java.util.List;

/**
 * FinanceReportDetail, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class FinanceReportDetail {
    private String accStandard;
    private String fiscalDate;
    private List<Object> list;
    private String remarks;
    private String stockname;
    private String tablist;

    public String getAccStandard() {
        return accStandard;
    }

    public String getFiscalDate() {
        return fiscalDate;
    }

    public List<Object> getList() {
        return list;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStockname() {
        return stockname;
    }

    public String getTablist() {
        return tablist;
    }

    public static class ReportDate {
    }
}
