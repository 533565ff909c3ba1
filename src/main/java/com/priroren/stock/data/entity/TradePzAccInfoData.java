/*
 * Holds one pz account's figures and flags as read-only values. Money amounts, profit, asset
 * totals, the add-money rule, multiple and balance are strings. Booleans record whether real money
 * can be added, whether early close is allowed, whether a bank card exists and whether real-name
 * verification passed. The class has no setters and no logic, so nothing in it changes a value
 * after parsing.
 */
package com.priroren.stock.data.entity;

/**
 * TradePzAccInfoData as the server sends it; the fields are named as in its JSON.
 */
public class TradePzAccInfoData {
    private String accountId;
    private String alertMoney;
    private String bizcode;
    /**
     * canAddRealMoney and canEarlyClose each come with a separate status string. The class does
     * not tie a boolean to its status, so a reader may need both.
     */
    private boolean canAddRealMoney;
    private String canAddRealMoneyStatus;
    private boolean canEarlyClose;
    private String canEarlyCloseStatus;
    private String closeReturnMoney;
    private String earlyCloseReturnInterest;
    /**
     * errorInfo is a plain string stored beside the figures. The class neither checks it nor
     * changes any other field because of it.
     */
    private String errorInfo;
    private String grantMoney;
    private boolean hasBankCard;
    /**
     * The field name matches the JSON key exactly. Renaming it would stop a name-based mapper such
     * as Gson from filling it.
     */
    private String initMomey;
    private String profit;
    private String returnProfit;
    private String returnRealMoney;
    private String stopMoney;
    private String totalAddRealMoney;
    private String totalAsset;
    private String totalRealMoney;

    public String getAccountId() {
        return accountId;
    }

    public String getAlertMoney() {
        return alertMoney;
    }

    public String getBizcode() {
        return bizcode;
    }

    public boolean isCanAddRealMoney() {
        return canAddRealMoney;
    }

    public String getCanAddRealMoneyStatus() {
        return canAddRealMoneyStatus;
    }

    public boolean isCanEarlyClose() {
        return canEarlyClose;
    }

    public String getCanEarlyCloseStatus() {
        return canEarlyCloseStatus;
    }

    public String getCloseReturnMoney() {
        return closeReturnMoney;
    }

    public String getEarlyCloseReturnInterest() {
        return earlyCloseReturnInterest;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getGrantMoney() {
        return grantMoney;
    }

    public boolean isHasBankCard() {
        return hasBankCard;
    }

    public String getInitMomey() {
        return initMomey;
    }

    public String getProfit() {
        return profit;
    }

    public String getReturnProfit() {
        return returnProfit;
    }

    public String getReturnRealMoney() {
        return returnRealMoney;
    }

    public String getStopMoney() {
        return stopMoney;
    }

    public String getTotalAddRealMoney() {
        return totalAddRealMoney;
    }

    public String getTotalAsset() {
        return totalAsset;
    }

    public String getTotalRealMoney() {
        return totalRealMoney;
    }
    private String addRealMoneyRule;

    public String getAddRealMoneyRule() {
        return addRealMoneyRule;
    }
    /**
     * multiple and balance are strings like the amounts above, so a caller must parse them before
     * comparing or computing.
     */
    private String multiple;

    public String getMultiple() {
        return multiple;
    }
    /**
     * Defaults to false when the key is absent, which reads the same as an unverified account.
     */
    private boolean realNameVerifyBoo;

    public boolean isRealNameVerifyBoo() {
        return realNameVerifyBoo;
    }
    private String balance;

    public String getBalance() {
        return balance;
    }
}
