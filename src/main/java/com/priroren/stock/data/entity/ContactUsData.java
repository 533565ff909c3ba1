package com.priroren.stock.data.entity;

/**
 * ContactUsData, as the responses and the screens that show it hold it (field names as in the JSON).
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
