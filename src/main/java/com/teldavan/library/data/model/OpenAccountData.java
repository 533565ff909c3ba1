/*
 * Holds account details as strings plus one derived int, with a few helpers that turn string flags
 * into booleans. setWaipanOpenStatus is the only place that fills waipanTradeOpenStatus, parsing
 * the string with Integer.parseInt so the result can be compared with the WAI_PAN_ constants.
 * getIsSetPassWord and isWaipanOpen treat only the exact string "0" as false. hasVirtualHKAccount
 * treats only a positive number as true.
 */
package com.teldavan.library.data.model;

import android.text.TextUtils;

public class OpenAccountData {

    private String accountID;
    /**
     * isSetTradePW and waipanAccountID are read as flags by the helpers below, where only the
     * string "0" counts as false.
     */
    private String isSetTradePW;
    private String realA;
    private String userID;
    private String virtualFundAccountID;
    private String virtualHKAccountID;
    private String waipanAccountID;
    private String waipanAccountStatus;
    private String waipanOpenUrl;
    private String waipanOpenStatus;
    private String virtualFundVip;
    private String waipanState;
    private String waipanTel;
    private String waipanTips;
    private String waipanBtn;
    private String isComplianceShow;
    private String packageName;
    private String hotUrl;
    /**
     * Has no setter of its own and is only written in setWaipanOpenStatus. An instance whose
     * waipanOpenStatus is assigned any other way reads the int default 0 here.
     */
    private int waipanTradeOpenStatus;//将开户状态转换成数字

    //外盘开户状态枚举
    public static final int WAI_PAN_NO_REVIEW_RECORD = -1;//无开户记录回来
    /**
     * The constants run from -1 to 5 in steps of one. A parsed status of "3", for example, yields
     * 3, the value of WAI_PAN_REVIEW_FAILURE.
     */
    public static final int WAI_PAN_NO_REVIEW = 0;//待审核
    public static final int WAI_PAN_WAIT_REVIEW = 1;//待审查
    public static final int WAI_PAN_UNDER_REVIEW = 2;//审查中
    public static final int WAI_PAN_REVIEW_FAILURE = 3;//审查未通过
    public static final int WAI_PAN_REVIEW_SUCCESS = 4;//审查通过
    public static final int WAI_PAN_SUCCESS = 5;//开户成功


    public String getAccountID() {
        return accountID;
    }

    public String getHotUrl() {
        return hotUrl;
    }

    public String getIsComplianceShow() {
        return isComplianceShow;
    }

    /**
     * Compares with "0" from the literal side, so a null isSetTradePW returns true rather than
     * throwing. "0" gives false, while "1", "" and null all give true.
     */
    public boolean getIsSetPassWord() {
        return !"0".equals(isSetTradePW);
    }

    public String getIsSetTradePW() {
        return isSetTradePW;
    }

    /**
     * Returns the raw waipanOpenStatus string, the same text that setWaipanOpenStatus parsed into
     * waipanTradeOpenStatus.
     */
    public String getKhAuditStatus() {
        return waipanOpenStatus;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRealA() {
        return realA;
    }

    public String getUserID() {
        return userID;
    }

    public String getVirtualFundAccountID() {
        return virtualFundAccountID;
    }

    public String getVirtualFundVip() {
        return virtualFundVip;
    }

    public String getVirtualHKAccountID() {
        return virtualHKAccountID;
    }

    public String getWaipanAccountID() {
        return waipanAccountID;
    }

    public String getWaipanAccountStatus() {
        return waipanAccountStatus;
    }

    public String getWaipanBtn() {
        return waipanBtn;
    }

    public String getWaipanOpenUrl() {
        return waipanOpenUrl;
    }

    public String getWaipanState() {
        return waipanState;
    }

    public String getWaipanTel() {
        return waipanTel;
    }

    public String getWaipanTips() {
        return waipanTips;
    }

    public int getWaipanTradeOpenStatus() {
        return waipanTradeOpenStatus;
    }

    /**
     * Checks virtualHKAccountID. A non-numeric value throws
     * NumberFormatException, and "0" or a negative value returns false.
     */
    public boolean hasVirtualHKAccount() {
        // The isEmpty check short-circuits, so null or an empty string returns false before
        // parseInt is reached.
        return !TextUtils.isEmpty(virtualHKAccountID) && Integer.parseInt(virtualHKAccountID) > 0;
    }

    public boolean isWaipanOpen() {
        // Same rule as getIsSetPassWord: only exactly "0" returns false, so null, "" or " 0" with
        // a space all return true.
        return !"0".equals(waipanAccountID);
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setHotUrl(String hotUrl) {
        this.hotUrl = hotUrl;
    }

    public void setIsComplianceShow(String isComplianceShow) {
        this.isComplianceShow = isComplianceShow;
    }

    public void setIsSetTradePW(String isSetTradePW) {
        this.isSetTradePW = isSetTradePW;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRealA(String realA) {
        this.realA = realA;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVirtualFundAccountID(String virtualFundAccountID) {
        this.virtualFundAccountID = virtualFundAccountID;
    }

    public void setVirtualFundVip(String virtualFundVip) {
        this.virtualFundVip = virtualFundVip;
    }

    public void setVirtualHKAccountID(String virtualHKAccountID) {
        this.virtualHKAccountID = virtualHKAccountID;
    }

    public void setWaipanAccountID(String waipanAccountID) {
        this.waipanAccountID = waipanAccountID;
    }

    public void setWaipanAccountStatus(String waipanAccountStatus) {
        this.waipanAccountStatus = waipanAccountStatus;
    }

    public void setWaipanBtn(String waipanBtn) {
        this.waipanBtn = waipanBtn;
    }

    public void setWaipanOpenStatus(String waipanOpenStatus) {
        this.waipanOpenStatus = waipanOpenStatus;
        // Parsing runs after the assignment, so a null or non-numeric string throws
        // NumberFormatException once waipanOpenStatus already holds the new text, leaving
        // waipanTradeOpenStatus at its previous value. For example, "2" stores "2" and 2, while
        // "abc" stores "abc" and then throws.
        waipanTradeOpenStatus = Integer.parseInt(waipanOpenStatus);
    }

    public void setWaipanOpenUrl(String waipanOpenUrl) {
        this.waipanOpenUrl = waipanOpenUrl;
    }

    public void setWaipanState(String waipanState) {
        this.waipanState = waipanState;
    }

    public void setWaipanTel(String waipanTel) {
        this.waipanTel = waipanTel;
    }

    public void setWaipanTips(String waipanTips) {
        this.waipanTips = waipanTips;
    }

    @Override
    public String toString() {
        // Lists the String fields except hotUrl and leaves out the derived waipanTradeOpenStatus,
        // so neither of these appears in the output.
        return "OpenAccountData{" +
                "accountID='" + accountID + '\'' +
                ", isSetTradePW='" + isSetTradePW + '\'' +
                ", realA='" + realA + '\'' +
                ", userID='" + userID + '\'' +
                ", virtualFundAccountID='" + virtualFundAccountID + '\'' +
                ", virtualHKAccountID='" + virtualHKAccountID + '\'' +
                ", waipanAccountID='" + waipanAccountID + '\'' +
                ", waipanAccountStatus='" + waipanAccountStatus + '\'' +
                ", waipanOpenUrl='" + waipanOpenUrl + '\'' +
                ", waipanOpenStatus='" + waipanOpenStatus + '\'' +
                ", virtualFundVip='" + virtualFundVip + '\'' +
                ", waipanState='" + waipanState + '\'' +
                ", waipanTel='" + waipanTel + '\'' +
                ", waipanTips='" + waipanTips + '\'' +
                ", waipanBtn='" + waipanBtn + '\'' +
                ", isComplianceShow='" + isComplianceShow + '\'' +
                ", packageName='" + packageName + '\'' +
                '}';
    }
}
