/*
 * Carries a response code and message plus an account ID, open and deposit URLs and several
 * integer status values, all through plain getters and setters with no logic. Here code is a
 * String, unlike the int code of AccountInfoTJZBean, so the two response types need different
 * checks on their codes.
 */
package com.priroren.stock.data.entity;

public class AccountOpenInfoData {

    private String code;
    private String depositUrl;
    /**
     * Int fields default to 0, so an ID or status that was never set reads as 0, the same as an
     * explicit 0.
     */
    private int fundAccountID;
    private int futureDepositStatus;
    private int futureKhStatus;
    private String futureOpenUrl;
    private int gmgDepositStatus;
    private int gmgKhStatus;
    /**
     * Held as an int, not a boolean; mapping its values to yes or no is left to callers.
     */
    private int hasHyTradePwd;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDepositUrl() {
        return depositUrl;
    }

    public void setDepositUrl(String depositUrl) {
        this.depositUrl = depositUrl;
    }

    public int getFundAccountID() {
        return fundAccountID;
    }

    public void setFundAccountID(int fundAccountID) {
        this.fundAccountID = fundAccountID;
    }

    public int getFutureDepositStatus() {
        return futureDepositStatus;
    }

    public void setFutureDepositStatus(int futureDepositStatus) {
        this.futureDepositStatus = futureDepositStatus;
    }

    public int getFutureKhStatus() {
        return futureKhStatus;
    }

    public void setFutureKhStatus(int futureKhStatus) {
        this.futureKhStatus = futureKhStatus;
    }

    public String getFutureOpenUrl() {
        return futureOpenUrl;
    }

    public void setFutureOpenUrl(String futureOpenUrl) {
        this.futureOpenUrl = futureOpenUrl;
    }

    public int getGmgDepositStatus() {
        return gmgDepositStatus;
    }

    public void setGmgDepositStatus(int gmgDepositStatus) {
        this.gmgDepositStatus = gmgDepositStatus;
    }

    public int getGmgKhStatus() {
        return gmgKhStatus;
    }

    public void setGmgKhStatus(int gmgKhStatus) {
        this.gmgKhStatus = gmgKhStatus;
    }

    public int getHasHyTradePwd() {
        return hasHyTradePwd;
    }

    public void setHasHyTradePwd(int hasHyTradePwd) {
        this.hasHyTradePwd = hasHyTradePwd;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
