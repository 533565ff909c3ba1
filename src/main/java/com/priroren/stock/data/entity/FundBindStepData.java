package com.priroren.stock.data.entity;

import java.io.Serializable;

/**
 * FundBindStepData as the server sends it; the fields are named as in its JSON.
 */
public class FundBindStepData implements Serializable {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /** Forgets the phone kept from an earlier step. */
    public void clear() {
        phone = null;
    }
}
