package com.priroren.stock.data.entity;

/**
 * ContactUsResponse as the server sends it; the fields are named as in its JSON.
 */
public class ContactUsResponse {
    private String contactInfo;

    public String getContactInfo() {
        return contactInfo;
    }

}
