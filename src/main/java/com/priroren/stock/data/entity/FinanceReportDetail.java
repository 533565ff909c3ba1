/*
 * Holds a financial report. It has header strings (stock name, fiscal date, accounting standard,
 * remarks), a tablist of integers, and a list of ReportDate sections, each a title with its rows.
 * The ReportDateDetail rows implement MultiItemEntity, so a list adapter picks each row's layout
 * from its type.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * FinanceReportDetail as the server sends it; the fields are named as in its JSON.
 */
public class FinanceReportDetail {
    private String accStandard;
    private String fiscalDate;
    private List<ReportDate> list;
    private String remarks;
    private String stockname;
    private List<Integer> tablist;

    public String getAccStandard() {
        return accStandard;
    }

    public String getFiscalDate() {
        return fiscalDate;
    }

    public List<ReportDate> getList() {
        return list;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStockname() {
        return stockname;
    }

    public List<Integer> getTablist() {
        return tablist;
    }

    /**
     * One section of the report: title names it, and list holds its rows in order.
     */
    public static class ReportDate {
        private List<ReportDateDetail> list;

        public List<ReportDateDetail> getList() {
            return list;
        }
        private String title;

        public String getTitle() {
            return title;
        }

        /** A row of the report: 0 a normal row, 1 an important row, 2 a second-level title, 3 a first-level title. */
        public static class ReportDateDetail implements MultiItemEntity {
            /**
             * getItemType returns this unchanged, so the 0 to 3 codes above become the row view
             * types; any other value passes through as it is.
             */
            private int type;

            @Override
            public int getItemType() {
                return type;
            }
            private String name;

            public String getName() {
                return name;
            }
            private String dt;

            public String getDt() {
                return dt;
            }
            private String val;

            public String getVal() {
                return val;
            }
        }
    }
}
