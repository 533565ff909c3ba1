/*
 * Adds seven string fields for balance amounts and related descriptions to what TradeLCBasicData
 * provides, exposed only through plain getters and setters with no parsing or validation.
 */
package com.priroren.stock.data.entity;

public class FinancialBalanceData  extends TradeLCBasicData {
    /**
     * Amounts are text, so any arithmetic on them needs parsing by the caller, and null means the
     * value was never set.
     */
    private String totalAmount; //资金余额
    private String drawAmount; //可提现金
    private String drawsource; //提现来源
    private String sourcecontent; //摘要内容
    private String drawrelation; //提现关联

    private String relationcontent; //关联内容
    /**
     * Like the other fields, this starts as null until set.
     */
    private String noconfirm; //未结算金额


    public String getDrawAmount() {
        return drawAmount;
    }

    public String getDrawrelation() {
        return drawrelation;
    }

    public String getDrawsource() {
        return drawsource;
    }

    public String getNoconfirm() {
        return noconfirm;
    }

    public String getRelationcontent() {
        return relationcontent;
    }

    public String getSourcecontent() {
        return sourcecontent;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setDrawAmount(String drawAmount) {
        this.drawAmount = drawAmount;
    }

    public void setDrawrelation(String drawrelation) {
        this.drawrelation = drawrelation;
    }

    public void setDrawsource(String drawsource) {
        this.drawsource = drawsource;
    }

    public void setNoconfirm(String noconfirm) {
        this.noconfirm = noconfirm;
    }

    public void setRelationcontent(String relationcontent) {
        this.relationcontent = relationcontent;
    }

    public void setSourcecontent(String sourcecontent) {
        this.sourcecontent = sourcecontent;
    }

    /**
     * Setters store values as given; none trims or checks the format.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
