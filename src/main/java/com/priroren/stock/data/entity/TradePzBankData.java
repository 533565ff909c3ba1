/*
 * Holds one bank card's details as read-only strings: bank code, name and logo URL, card id and
 * number, mobile number, and the dayLimit, singleLimit and singleLimitDeposit limits. It is
 * Serializable, so an instance can travel in an Intent extra or a Bundle.
 */
package com.priroren.stock.data.entity;

import java.io.Serializable;

/**
 * TradePzBankData as the server sends it; the fields are named as in its JSON.
 */
public class TradePzBankData implements Serializable {
    private String bankCode;
    private String bankLogoUrl;
    private String bankName;
    private String cardId;
    private String cardNo;
    private String mobileNo;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankLogoUrl() {
        return bankLogoUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
     * removing a field changes it.
     */
    private String dayLimit;

    public String getDayLimit() {
        return dayLimit;
    }
    private String singleLimit;

    public String getSingleLimit() {
        return singleLimit;
    }
    private String singleLimitDeposit;

    public String getSingleLimitDeposit() {
        return singleLimitDeposit;
    }
}
