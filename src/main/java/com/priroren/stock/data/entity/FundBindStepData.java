package com.priroren.stock.data.entity;

/**
 * FundBindStepData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class FundBindStepData {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
