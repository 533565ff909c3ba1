package com.priroren.stock.data.entity;

/**
 * QuotesDetailsFinanceHKUSData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class QuotesDetailsFinanceHKUSData {
    private String CFPSlist;
    private String DIVlist;
    private String EPSlist;
    private String SALESlist;
    private String cashList;
    private String debtList;
    private String lastCash;
    private String lastDebt;
    private String lastProfit;
    private String profitList;
    private String reportAnalysis;

    public String getCFPSlist() {
        return CFPSlist;
    }

    public String getDIVlist() {
        return DIVlist;
    }

    public String getEPSlist() {
        return EPSlist;
    }

    public String getSALESlist() {
        return SALESlist;
    }

    public String getCashList() {
        return cashList;
    }

    public String getDebtList() {
        return debtList;
    }

    public String getLastCash() {
        return lastCash;
    }

    public String getLastDebt() {
        return lastDebt;
    }

    public String getLastProfit() {
        return lastProfit;
    }

    public String getProfitList() {
        return profitList;
    }

    public String getReportAnalysis() {
        return reportAnalysis;
    }

    public static class CFPSlistBean {
    }

    public static class CashListBean {
    }

    public static class DebtListBean {
    }

    public static class FinanceForecastBean {
    }

    public static class LastCashBean {
    }

    public static class LastDebtBean {
    }

    public static class LastTxtBean {
    }

    public static class ProfitListBean {
    }

    public static class ReportAnalysisBean {
    }
}
