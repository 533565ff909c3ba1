package com.priroren.stock.data.entity;

/**
 * PayResultData as the server sends it; the fields are named as in its JSON.
 */
public class PayResultData {
    private String content;
    private String paystatus;
    private String telphone;
    private String title;

    public String getContent() {
        return content;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getTitle() {
        return title;
    }

}
