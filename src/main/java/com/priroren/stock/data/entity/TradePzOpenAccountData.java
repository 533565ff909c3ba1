/*
 * Read-only holder of the values in one response: amounts, fees, rates and dates kept as text,
 * option lists as string arrays, and three boolean flags. Nothing in the class assigns a field, so
 * each keeps its default (null or false) until the JSON fills it. Callers read it only through the
 * getters.
 */
package com.priroren.stock.data.entity;

/**
 * TradePzOpenAccountData as the server sends it; the fields are named as in its JSON.
 */
public class TradePzOpenAccountData {
    private String agreementUrl;
    /**
     * Each array getter returns the array itself, not a copy, so a caller that writes into it
     * changes what every later reader of this object sees.
     */
    private String[] alertRates;
    /**
     * Money amounts stay as strings, so a caller must parse them and handle null or non-numeric
     * text before any arithmetic.
     */
    private String balance;
    private String bizcode;
    /**
     * canRenewal and canRenewalStatus are separate fields, and the class keeps no link between
     * them, so each must be read on its own.
     */
    private boolean canRenewal;
    private String canRenewalStatus;
    private String clearDate;
    private String dayFee;
    private String[] grantDayEnds;
    private String[] grantDays;
    private String grantMoney;
    private String[] grantMonthEnds;
    private String[] grantMonths;
    private boolean hasBankCard;
    private String maxGrantMoney;
    private String monthFee;
    /**
     * The five monthly fee arrays are separate fields, and the class sets no shared length rule
     * for them, so a caller pairing them by index must check each length.
     */
    private String[] monthFiveFee;
    private String[] monthFourFee;
    private String[] monthOneFee;
    private String[] monthThreeFee;
    private String[] monthTwoFee;
    private String multiple;
    private String openAccountTip;
    private String[] realMoneyRanges;
    private boolean realNameVerifyBoo;
    private String[] stopRates;

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String[] getAlertRates() {
        return alertRates;
    }

    public String getBalance() {
        return balance;
    }

    public String getBizcode() {
        return bizcode;
    }

    public boolean isCanRenewal() {
        return canRenewal;
    }

    public String getCanRenewalStatus() {
        return canRenewalStatus;
    }

    public String getClearDate() {
        return clearDate;
    }

    public String getDayFee() {
        return dayFee;
    }

    public String[] getGrantDayEnds() {
        return grantDayEnds;
    }

    public String[] getGrantDays() {
        return grantDays;
    }

    public String getGrantMoney() {
        return grantMoney;
    }

    public String[] getGrantMonthEnds() {
        return grantMonthEnds;
    }

    public String[] getGrantMonths() {
        return grantMonths;
    }

    public boolean isHasBankCard() {
        return hasBankCard;
    }

    public String getMaxGrantMoney() {
        return maxGrantMoney;
    }

    public String getMonthFee() {
        return monthFee;
    }

    public String[] getMonthFiveFee() {
        return monthFiveFee;
    }

    public String[] getMonthFourFee() {
        return monthFourFee;
    }

    public String[] getMonthOneFee() {
        return monthOneFee;
    }

    public String[] getMonthThreeFee() {
        return monthThreeFee;
    }

    public String[] getMonthTwoFee() {
        return monthTwoFee;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getOpenAccountTip() {
        return openAccountTip;
    }

    public String[] getRealMoneyRanges() {
        return realMoneyRanges;
    }

    public boolean isRealNameVerifyBoo() {
        return realNameVerifyBoo;
    }

    public String[] getStopRates() {
        return stopRates;
    }
    /**
     * This field sits after the getters, but its place changes nothing: it defaults to null and is
     * read like the other fields.
     */
    private String depositRule;

    public String getDepositRule() {
        return depositRule;
    }
}
