package com.priroren.stock.data.entity;

/**
 * FundSelectItem as the server sends it; the fields are named as in its JSON.
 */
public class FundSelectItem {
    private String fundAbbr;
    private String fundCode;
    private String innerCode;
    private String market;

    public String getFundAbbr() {
        return fundAbbr;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getMarket() {
        return market;
    }

}
