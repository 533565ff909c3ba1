package com.priroren.stock.data.entity;

/**
 * PayURLData as the server sends it; the fields are named as in its JSON.
 */
public class PayURLData {
    private String billno;
    private String code;
    private String message;
    private String orderInfo;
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

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getPayType() {
        return payType;
    }

}
