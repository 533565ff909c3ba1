/*
 * Holds one server reply as read from JSON: an audit message and status, button and content texts,
 * several URL strings, a logo, result and user-status strings, and a list of items. No member
 * assigns any field, so each getter returns what the JSON supplied, or null (0 for auditStatus)
 * when the key is missing.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * HKUSNoAccountData as the server sends it; the fields are named as in its JSON.
 */
public class HKUSNoAccountData {
    private String auditMessage;
    /**
     * An int, so a missing key leaves it at 0, which cannot be told apart from a 0 the server
     * sent.
     */
    private int auditStatus;
    private String buttonTitle;
    private String content;
    private String fundaccountid;
    private String helpurl;
    private String hylogo;
    /**
     * Nothing here creates this list, so it is null when the JSON has no itemlist key.
     */
    private List<ItemlistBean> itemlist;
    private String jumpurl;
    private String message;
    private String recUrl;
    private String result;
    private String userstatus;

    public String getAuditMessage() {
        return auditMessage;
    }

    public int getAuditStatus() {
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

    public List<ItemlistBean> getItemlist() {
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

    /**
     * One entry of itemlist, holding an image URL string, a title and a memo, and read-only like
     * the outer class.
     */
    public static class ItemlistBean {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }
        private String title;

        public String getTitle() {
            return title;
        }
        private String memo;

        public String getMemo() {
            return memo;
        }
    }
}
