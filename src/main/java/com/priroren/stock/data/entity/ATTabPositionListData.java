/*
 * Holds one position-list row as display strings (amount, position profit and percent, day profit
 * and percent) plus a type code and a hide flag. Instances come from the nested Builder, whose
 * build passes the builder to the public constructor. The constructor copies only type, amount,
 * profit and profit percent. Day profit, day percent and the hide flag start null and are filled
 * only through setters.
 */
package com.priroren.stock.data.entity;

/**
 * 持仓列表数据
 */
public class ATTabPositionListData {

    //金额
    private String contractValue;

    //持仓盈亏
    private String contractProfit;
    //持仓盈亏百分比
    private String contractProfitPercent;
    //日盈亏
    private String contractDayProfit;
    //日盈亏百分比
    private String contractDayProfitPercent;
    //是否隐藏
    private Boolean isHide;

    private int type;

    /**
     * Reads the builder's fields directly, so values set on the builder after this call do not
     * reach the object.
     */
    public ATTabPositionListData(Builder builder) {
        this.type = builder.type;

        this.contractValue = builder.contractValue;

        this.contractProfit = builder.contractProfit;

        this.contractProfitPercent = builder.contractProfitPercent;
    }

    public String getContractDayProfit() {
        return contractDayProfit;
    }

    public String getContractDayProfitPercent() {
        return contractDayProfitPercent;
    }

    public String getContractProfit() {
        return contractProfit;
    }

    public String getContractProfitPercent() {
        return contractProfitPercent;
    }

    public String getContractValue() {
        return contractValue;
    }

    /**
     * Returns the boxed flag, which is null until setHide is called, so unboxing it before then
     * throws.
     */
    public Boolean getHide() {
        return isHide;
    }

    public int getType() {
        return type;
    }

    public void setContractDayProfit(String contractDayProfit) {
        this.contractDayProfit = contractDayProfit;
    }

    public void setContractDayProfitPercent(String contractDayProfitPercent) {
        this.contractDayProfitPercent = contractDayProfitPercent;
    }

    public void setContractProfit(String contractProfit) {
        this.contractProfit = contractProfit;
    }

    public void setContractProfitPercent(String contractProfitPercent) {
        this.contractProfitPercent = contractProfitPercent;
    }

    public void setContractValue(String contractValue) {
        this.contractValue = contractValue;
    }

    public void setHide(Boolean hide) {
        isHide = hide;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Fluent builder covering four of the row's fields; each setter returns the same builder for
     * chaining, and unset fields stay null, or 0 for type.
     */
    public static class Builder {

        private int type;

        private String contractValue;

        private String contractProfit;

        private String contractProfitPercent;

        public ATTabPositionListData build() {
            return new ATTabPositionListData(this);
        }

        public Builder setContractProfit(String contractProfit) {
            this.contractProfit = contractProfit;
            return this;
        }

        public Builder setContractProfitPercent(String contractProfitPercent) {
            this.contractProfitPercent = contractProfitPercent;
            return this;
        }

        public Builder setContractValue(String contractValue) {
            this.contractValue = contractValue;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }
    }
}
