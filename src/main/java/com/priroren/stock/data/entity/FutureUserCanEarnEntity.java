/*
 * Carries one contract's profit row for a list with several row types, built through the
 * constructor with all eight values. As a MultiItemEntity it reports a fixed item type, which the
 * adapter library uses to pick this row's layout. Values stay as given: profit and updownRate are
 * text, and canShort is an int code.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FutureUserCanEarnEntity implements MultiItemEntity {

    private String innerCode;// 标的 innerCode
    private String contractName;// 标的 名称
    private String contractCode;// 标的 代码
    private String market;// 市场
    private String profit;// 平仓盈亏 已实现盈亏之和
    private int canShort;// 是否可直接做空 1 可直接做空 0 不可以直接做空
    private String currency;
    private String updownRate; //涨跌幅

    /**
     * Takes every field in one call, so each row is complete on creation. There is no no-argument
     * constructor.
     */
    public FutureUserCanEarnEntity( String innerCode, String contractName, String contractCode, String market, String profit, int canShort, String currency, String updownRate) {
        this.innerCode = innerCode;
        this.contractName = contractName;
        this.contractCode = contractCode;
        this.market = market;
        this.profit = profit;
        this.canShort = canShort;
        this.currency = currency;
        this.updownRate = updownRate;
    }

    public int getCanShort() {
        return canShort;
    }

    public String getContractCode() {
        return contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getMarket() {
        return market;
    }

    public String getProfit() {
        return profit;
    }

    public String getUpdownRate() {
        return updownRate;
    }

    public void setCanShort(int canShort) {
        this.canShort = canShort;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setUpdownRate(String updownRate) {
        this.updownRate = updownRate;
    }

    /**
     * Every instance returns 10, so all rows of this class share one layout. Another entity in the
     * same adapter must return a different number to get its own layout.
     */
    @Override
    public int getItemType() {
        return 10;
    }
}
