/*
 * Carries an account ID and an fID string. The accessors for fID are getfID and setfID, and its
 * JSON key is fID exactly as written.
 */
package com.priroren.stock.data.entity;

public class FundGuideResponse extends FundBaseResponse {
    private String accountID;
    private String fID;

    public String getAccountID() {
        return accountID;
    }

    public String getfID() {
        return fID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setfID(String fID) {
        this.fID = fID;
    }
}
