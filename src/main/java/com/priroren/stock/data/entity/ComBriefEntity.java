/*
 * Carries a stock's name and trading code together with a list of FinanceF10TableData rows. The
 * list has no default, so it stays null until it is set.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * 公司简介>公司概要
 */
public class ComBriefEntity {

    private String stockname;
    private String tradingcode;
    private List<FinanceF10TableData> list;

    public List<FinanceF10TableData> getList() {
        return list;
    }

    public String getStockname() {
        return stockname;
    }

    public String getTradingcode() {
        return tradingcode;
    }

    public void setList(List<FinanceF10TableData> list) {
        this.list = list;
    }

    public void setStockname(String stockname) {
        this.stockname = stockname;
    }

    public void setTradingcode(String tradingcode) {
        this.tradingcode = tradingcode;
    }
}
