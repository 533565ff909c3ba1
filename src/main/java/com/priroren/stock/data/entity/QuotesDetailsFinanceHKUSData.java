/*
 * Each row bean returns a fixed item type: report analysis 0, profit chart 2, profit figures 3,
 * debt chart 4, debt figures 5, cash chart 6, cash figures 7, gathered forecasts 8. No two row
 * classes share a number, and none here uses 1. The four forecast fields all use CFPSlistBean,
 * which is not a row itself; FinanceForecastBean is the row that holds them. Getters return the
 * stored references without copying.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The finance page of a Hong Kong or US stock: the report analysis, the profit, debt and cash
 * charts with the latest figures, and the consensus forecasts (EPS, sales, dividend, cash flow per
 * share). Each part is a row of the finance list; its item type picks the row layout.
 */
public class QuotesDetailsFinanceHKUSData {
    private ReportAnalysisBean reportAnalysis;
    private ProfitListBean profitList;
    /**
     * lastProfit, lastDebt and lastCash hold three classes with identical key/val fields; they
     * differ only in the item type each returns (3, 5, 7).
     */
    private List<LastTxtBean> lastProfit;
    private DebtListBean debtList;
    private List<LastDebtBean> lastDebt;
    private CashListBean cashList;
    private List<LastCashBean> lastCash;
    /**
     * The four forecast fields share one class, CFPSlistBean, and are told apart only by which
     * field holds them; their getters return them unchanged.
     */
    private CFPSlistBean EPSlist;
    private CFPSlistBean SALESlist;
    private CFPSlistBean DIVlist;
    private CFPSlistBean CFPSlist;

    public ReportAnalysisBean getReportAnalysis() {
        return reportAnalysis;
    }

    public ProfitListBean getProfitList() {
        return profitList;
    }

    public List<LastTxtBean> getLastProfit() {
        return lastProfit;
    }

    public DebtListBean getDebtList() {
        return debtList;
    }

    public List<LastDebtBean> getLastDebt() {
        return lastDebt;
    }

    public CashListBean getCashList() {
        return cashList;
    }

    public List<LastCashBean> getLastCash() {
        return lastCash;
    }

    public CFPSlistBean getEPSlist() {
        return EPSlist;
    }

    public CFPSlistBean getSALESlist() {
        return SALESlist;
    }

    public CFPSlistBean getDIVlist() {
        return DIVlist;
    }

    public CFPSlistBean getCFPSlist() {
        return CFPSlist;
    }

    /** The analysis of the latest report (row type 0). */
    public static class ReportAnalysisBean implements MultiItemEntity {
        private String reportType;
        private String title;
        private String content1;
        private String content2;
        private String content3;

        public String getReportType() {
            return reportType;
        }

        public String getTitle() {
            return title;
        }

        public String getContent1() {
            return content1;
        }

        public String getContent2() {
            return content2;
        }

        public String getContent3() {
            return content3;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    /** A chart table: its name, currency and the values per report date. */
    public static class ProfitListBean implements MultiItemEntity {
        private String tablename;
        private String currency;
        private List<ListBeanXXX> list;

        public String getTablename() {
            return tablename;
        }

        public String getCurrency() {
            return currency;
        }

        public List<ListBeanXXX> getList() {
            return list;
        }

        @Override
        public int getItemType() {
            return 2;
        }

        /**
         * value and sales are floats, so a missing number reads 0.0 and looks like a real zero;
         * profitRatio stays a String.
         */
        public static class ListBeanXXX {
            public String date;
            public float value;
            public float sales;
            public String profitRatio;
}
    }

    public static class DebtListBean implements MultiItemEntity {
        private String tablename;
        private String currency;
        private List<ListBeanXXXX> list;

        public String getTablename() {
            return tablename;
        }

        public String getCurrency() {
            return currency;
        }

        public List<ListBeanXXXX> getList() {
            return list;
        }

        @Override
        public int getItemType() {
            return 4;
        }

        /**
         * Two floats per date, value and value1, each 0.0 when missing; liabRatio is kept as text.
         */
        public static class ListBeanXXXX {
            public String date;
            public float value;
            public float value1;
            public String liabRatio;
}
    }

    public static class CashListBean implements MultiItemEntity {
        private String tablename;
        private String currency;
        private List<ListBeanXXXXX> list;

        public String getTablename() {
            return tablename;
        }

        public String getCurrency() {
            return currency;
        }

        public List<ListBeanXXXXX> getList() {
            return list;
        }

        @Override
        public int getItemType() {
            return 6;
        }

        /**
         * Only one float per date, unlike the profit and debt points, which carry two numbers and
         * a ratio.
         */
        public static class ListBeanXXXXX {
            public String date;
            public float value;
        }
    }

    /** A latest figure (label and value) under a chart. */
    public static class LastTxtBean implements MultiItemEntity {
        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public String getVal() {
            return val;
        }

        @Override
        public int getItemType() {
            return 3;
        }
    }

    public static class LastDebtBean implements MultiItemEntity {
        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public String getVal() {
            return val;
        }

        @Override
        public int getItemType() {
            return 5;
        }
    }

    public static class LastCashBean implements MultiItemEntity {
        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public String getVal() {
            return val;
        }

        @Override
        public int getItemType() {
            return 7;
        }
    }

    /** A consensus forecast: its title, unit, tips and the actual and mean values per date. */
    public static class CFPSlistBean {
        private String title;
        private String currency;
        private String tips;
        /**
         * list is public while the other fields are private, so it can be read or replaced
         * directly as well as through getList.
         */
        public List<ListBeanXX> list;

        public String getTitle() {
            return title;
        }

        public String getCurrency() {
            return currency;
        }

        public String getTips() {
            return tips;
        }

        public List<ListBeanXX> getList() {
            return list;
        }

        /**
         * Every value here is a String, actual and mean included, so anything numeric built on
         * them must parse each one; value is a separate field beside actual and mean.
         */
        public static class ListBeanXX {
            public String actual;
            public String mean;
            public String date;
            public String value;
        }
    }

    /** The forecasts gathered into one row (type 8), titles aligned with listData. */
    public static class FinanceForecastBean implements MultiItemEntity {
        /**
         * Both lists start empty rather than null, so entries can be added straight away; nothing
         * here checks that the two lists stay the same length.
         */
        public List<CFPSlistBean> listData = new ArrayList<>();
        public List<String> titles = new ArrayList<>();

        @Override
        public int getItemType() {
            return 8;
        }
    }
}
