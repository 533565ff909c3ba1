package com.priroren.stock.data.entity;

import java.util.List;

/**
 * FinacialBankInfo as the server sends it; the fields are named as in its JSON.
 */
public class FinacialBankInfo {
    private String paytype;
    private List<FinacialBankInfo> paymentList;

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public List<FinacialBankInfo> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<FinacialBankInfo> paymentList) {
        this.paymentList = paymentList;
    }
}
