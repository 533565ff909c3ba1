package com.priroren.stock.data.entity;

/**
 * PayResultData, as the responses and the screens that show it hold it (field names as in the JSON).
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
