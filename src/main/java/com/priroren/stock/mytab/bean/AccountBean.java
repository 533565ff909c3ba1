/*
 * Mirrors the account details reply: code and message give the outcome, and DataBean holds the
 * account itself. It has only getters, so the class never changes a field once it is filled.
 */
package com.priroren.stock.mytab.bean;

/**
 * The account's security details: user id, the bound phone and WeChat, each with a status
 * (1 bound) and the masked text to show.
 */
public class AccountBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long userId;
        /**
         * mobile is the full number and mobileView the masked one; wherever the number is
         * displayed, use mobileView, not mobile.
         */
        private String mobile;
        private String mobileView;
        private int mobileStatus;
        private String zoneCode;
        private String weChatView;
        private int weChatStatus;

        public long getUserId() {
            return userId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobileView() {
            return mobileView;
        }

        public int getMobileStatus() {
            return mobileStatus;
        }

        public String getZoneCode() {
            return zoneCode;
        }

        public String getWeChatView() {
            return weChatView;
        }

        public int getWeChatStatus() {
            return weChatStatus;
        }
    }
}
