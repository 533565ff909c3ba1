/*
 * Holds one stored trade account: its id, full id, type and trade token, plus separate Taojin id,
 * full id and type sets for US and A. AccountActions.saveAccount reads the cached copy from
 * TjzCache, overwrites the first four fields, and saves it back, so the Taojin fields survive that
 * write. Apart from getFundAccountId, every getter returns its field unchanged.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean;

public class TjzAccountBean {

    private String fullFundAccountId;
    private String fundAccountId;
    private String accountType;
    private String tradeToken;
    /**
     * None of the six Taojin fields is written by saveAccount; they change only through their own
     * setters.
     */
    private String taojinFullFundAccountId4US;
    private String taojinFundAccountId4US;
    private String taojinFundAccountType4US;
    private String taojinFullFundAccountId4A;
    private String taojinFundAccountId4A;
    private String taojinFundAccountType4A;

    public String getAccountType() {
        return accountType;
    }

    public String getFullFundAccountId() {
        return fullFundAccountId;
    }

    /**
     * A stored "0" reads back as an empty string, so an emptiness check treats it as no account,
     * while null is still returned as null. The setter keeps "0", so the raw value stays in the
     * field and only this getter maps it.
     */
    public String getFundAccountId() {
        if ("0".equals(fundAccountId)) {
            return "";
        }
        return fundAccountId;
    }

    public String getTaojinFullFundAccountId4A() {
        return taojinFullFundAccountId4A;
    }

    public String getTaojinFullFundAccountId4US() {
        return taojinFullFundAccountId4US;
    }

    public String getTaojinFundAccountId4A() {
        return taojinFundAccountId4A;
    }

    public String getTaojinFundAccountId4US() {
        return taojinFundAccountId4US;
    }

    public String getTaojinFundAccountType4A() {
        return taojinFundAccountType4A;
    }

    public String getTaojinFundAccountType4US() {
        return taojinFundAccountType4US;
    }

    /**
     * May be empty or null, because saveAccount stores whatever token it is given.
     */
    public String getTradeToken() {
        return tradeToken;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setFullFundAccountId(String fullFundAccountId) {
        this.fullFundAccountId = fullFundAccountId;
    }

    public void setFundAccountId(String fundAccountId) {
        this.fundAccountId = fundAccountId;
    }

    public void setTaojinFullFundAccountId4A(String taojinFullFundAccountId4A) {
        this.taojinFullFundAccountId4A = taojinFullFundAccountId4A;
    }

    public void setTaojinFullFundAccountId4US(String taojinFullFundAccountId4US) {
        this.taojinFullFundAccountId4US = taojinFullFundAccountId4US;
    }

    public void setTaojinFundAccountId4A(String taojinFundAccountId4A) {
        this.taojinFundAccountId4A = taojinFundAccountId4A;
    }

    public void setTaojinFundAccountId4US(String taojinFundAccountId4US) {
        this.taojinFundAccountId4US = taojinFundAccountId4US;
    }

    public void setTaojinFundAccountType4A(String taojinFundAccountType4A) {
        this.taojinFundAccountType4A = taojinFundAccountType4A;
    }

    public void setTaojinFundAccountType4US(String taojinFundAccountType4US) {
        this.taojinFundAccountType4US = taojinFundAccountType4US;
    }

    public void setTradeToken(String tradeToken) {
        this.tradeToken = tradeToken;
    }
}
