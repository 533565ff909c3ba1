package com.priroren.stock.data.entity;

/**
 * TradePzBankData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class TradePzBankData {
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

}
