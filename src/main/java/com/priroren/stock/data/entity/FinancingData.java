package com.priroren.stock.data.entity;

/**
 * FinancingData as the server sends it; the fields are named as in its JSON.
 */
public class FinancingData {
    private String btnbuy;
    private String btnsell;
    private int error_no;
    private int fundAccount;

    public String getBtnbuy() {
        return btnbuy;
    }

    public String getBtnsell() {
        return btnsell;
    }

    public int getError_no() {
        return error_no;
    }

    public int getFundAccount() {
        return fundAccount;
    }

    private int margin;
    private int sort;

    /** Whether the stock can be bought on margin (1) and sold short (1). */
    public boolean supportMargin() {
        return margin == 1;
    }

    public boolean supportSort() {
        return sort == 1;
    }
}
