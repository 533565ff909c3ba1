/*
 * Extends FundBaseResponse with title, id, advice, account and user strings. The fields are
 * capitalized and carry no SerializedName, so a mapper that uses field names as keys, such as
 * Gson's default, would expect these exact capitalized keys.
 */
package com.priroren.stock.data.entity;

/**
 * @describe 基金组合编辑
 */

public class FundPortfolioEditResponse extends FundBaseResponse {

    private String Title;//基金名称
    private String FID;//基金id
    private String Advice;
    private String AccountID;//账户id
    private String UserID;

    public String getAccountID() {
        return AccountID;
    }

    public String getAdvice() {
        return Advice;
    }

    public String getFID() {
        return FID;
    }

    public String getTitle() {
        return Title;
    }

    public String getUserID() {
        return UserID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public void setAdvice(String advice) {
        Advice = advice;
    }

    /**
     * Needs this. because the parameter FID has the same name as the field; the other setters take
     * lower-case parameters, so a bare assignment reaches the field.
     */
    public void setFID(String FID) {
        this.FID = FID;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }
}
