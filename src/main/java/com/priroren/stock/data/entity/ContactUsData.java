package com.priroren.stock.data.entity;

/**
 * ContactUsData as the server sends it; the fields are named as in its JSON.
 */
public class ContactUsData {
    private String contactName;
    private String phone;
    private String workTime;

    public String getContactName() {
        return contactName;
    }

    public String getPhone() {
        return phone;
    }

    public String getWorkTime() {
        return workTime;
    }

}
