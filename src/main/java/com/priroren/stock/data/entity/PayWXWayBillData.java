package com.priroren.stock.data.entity;

import java.util.List;

/**
 * PayWXWayBillData as the server sends it; the fields are named as in its JSON.
 */
public class PayWXWayBillData {
    private String billno;
    private String code;
    private String message;
    private List<PayWXWayBillData.PayWXData> orderInfo;
    private String payType;

    public String getBillno() {
        return billno;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PayWXWayBillData.PayWXData> getOrderInfo() {
        return orderInfo;
    }

    public String getPayType() {
        return payType;
    }

    public static class PayWXData {
    }
}
