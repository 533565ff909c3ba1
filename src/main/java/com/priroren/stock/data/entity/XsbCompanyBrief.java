/*
 * Holds a company's short name, groups and two dates as text, plus financial sections. Each
 * Financial has a title and an ordered list of KeyValue pairs.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * XsbCompanyBrief as the server sends it; the fields are named as in its JSON.
 */
public class XsbCompanyBrief {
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
        private String title;

        public String getTitle() {
            return title;
        }
        private List<KeyValue> list;

        public List<KeyValue> getList() {
            return list;
        }
    }

    /**
     * Top-level nested class used by Financial's list; key and value are both text and may be
     * null.
     */
    public static class KeyValue {
        private String key;

        public String getKey() {
            return key;
        }
        private String value;

        public String getValue() {
            return value;
        }
    }
}
