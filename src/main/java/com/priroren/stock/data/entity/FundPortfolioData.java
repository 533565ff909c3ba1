/*
 * Holds one portfolio entry (a date, a market value, an investment code and a rate), all as
 * strings with plain getters and setters.
 */
package com.priroren.stock.data.entity;

/**
 * @describe 基金组合info数据
 */

public class FundPortfolioData {
    private String date;//日期
    private String markvalue;//当前金额
    private String investcode;//基金代码
    /**
     * Kept as text; callers must parse it before doing any arithmetic.
     */
    private String rate;//比例

    public String getDate() {
        return date;
    }

    public String getInvestcode() {
        return investcode;
    }

    public String getMarkvalue() {
        return markvalue;
    }

    public String getRate() {
        return rate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setInvestcode(String investcode) {
        this.investcode = investcode;
    }

    public void setMarkvalue(String markvalue) {
        this.markvalue = markvalue;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
