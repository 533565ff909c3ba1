package com.priroren.stock.data.entity;

/**
 * HKUSNoAccountData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class HKUSNoAccountData {
    public String By;
    private String auditMessage;
    private String auditStatus;
    private String buttonTitle;
    private String content;
    private String fundaccountid;
    private String helpurl;
    private String hylogo;
    private String itemlist;
    private String jumpurl;
    private String message;
    private String recUrl;
    private String result;
    private String userstatus;

    public String getAuditMessage() {
        return auditMessage;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getContent() {
        return content;
    }

    public String getFundaccountid() {
        return fundaccountid;
    }

    public String getHelpurl() {
        return helpurl;
    }

    public String getHylogo() {
        return hylogo;
    }

    public String getItemlist() {
        return itemlist;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public String getMessage() {
        return message;
    }

    public String getRecUrl() {
        return recUrl;
    }

    public String getResult() {
        return result;
    }

    public String getUserstatus() {
        return userstatus;
    }

    public static class ItemlistBean {
    }
}
