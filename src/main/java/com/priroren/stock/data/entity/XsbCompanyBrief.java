package com.priroren.stock.data.entity;

import java.util.List;

/**
 * XsbCompanyBrief, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class XsbCompanyBrief {
    public String A;
    private String comabbr;
    private List<XsbCompanyBrief.Financial> financialList;
    private String groups;
    private String listingdate;
    private String reportdate;

    public String getComabbr() {
        return comabbr;
    }

    public List<XsbCompanyBrief.Financial> getFinancialList() {
        return financialList;
    }

    public String getGroups() {
        return groups;
    }

    public String getListingdate() {
        return listingdate;
    }

    public String getReportdate() {
        return reportdate;
    }

    public static class Financial {
    }

    public static class KeyValue {
    }
}
