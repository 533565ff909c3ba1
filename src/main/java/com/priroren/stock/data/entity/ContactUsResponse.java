package com.priroren.stock.data.entity;

import java.util.List;

/**
 * ContactUsResponse as the server sends it; the fields are named as in its JSON.
 */
public class ContactUsResponse {
    private List<ContactUsData> contactInfo;

    public List<ContactUsData> getContactInfo() {
        return contactInfo;
    }

}
