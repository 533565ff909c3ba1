package com.priroren.stock.data.entity;

/**
 * ContactUsResponse, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class ContactUsResponse {
    private String contactInfo;

    public String getContactInfo() {
        return contactInfo;
    }

}
