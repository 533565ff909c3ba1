package com.priroren.stock.data.entity;

/**
 * FinancingData, as the responses and the screens that show it hold it (field names as in the JSON).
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

}
