/*
 * Holds a result record with code, result and message, plus a nested MessageInfoBean made of
 * string fields. Every member is a field with a plain getter and setter. None of them holds logic,
 * so values come back as last set, and unset fields read 0 or null.
 */
package com.priroren.stock.mytab.onekeylogin.entity;

public class OnekeyPrivacyEntity {
    private int code;
    private String message;
    /**
     * Null until setMessageInfo is called, and nothing creates it on demand, so code that reads
     * the nested strings must check it first.
     */
    private MessageInfoBean messageInfo;
    private int result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MessageInfoBean getMessageInfo() {
        return messageInfo;
    }

    public int getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageInfo(MessageInfoBean messageInfo) {
        this.messageInfo = messageInfo;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * A static nested class, so it can be filled on its own and attached through setMessageInfo.
     */
    public static class MessageInfoBean {
        private String company;
        private String customMobile;
        /**
         * Fields with and without the hy prefix are stored separately; no getter falls back from
         * one to its partner when a value is null.
         */
        private String hyCustom;
        private String hyCustomMobile;
        private String hyRegRelief;
        private String hyUxUrl;
        /**
         * The accessors getHydisclaimer and setHydisclaimer keep this lowercase d, unlike
         * getHyRegRelief beside them, so code that calls them must match this casing.
         */
        private String hydisclaimer;
        private String regRelief;
        /**
         * Kept as a plain string; nothing here checks that it forms a valid URL.
         */
        private String uxUrl;

        public String getCompany() {
            return company;
        }

        public String getCustomMobile() {
            return customMobile;
        }

        public String getHyCustom() {
            return hyCustom;
        }

        public String getHyCustomMobile() {
            return hyCustomMobile;
        }

        public String getHyRegRelief() {
            return hyRegRelief;
        }

        public String getHyUxUrl() {
            return hyUxUrl;
        }

        public String getHydisclaimer() {
            return hydisclaimer;
        }

        public String getRegRelief() {
            return regRelief;
        }

        public String getUxUrl() {
            return uxUrl;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCustomMobile(String customMobile) {
            this.customMobile = customMobile;
        }

        public void setHyCustom(String hyCustom) {
            this.hyCustom = hyCustom;
        }

        public void setHyCustomMobile(String hyCustomMobile) {
            this.hyCustomMobile = hyCustomMobile;
        }

        public void setHyRegRelief(String hyRegRelief) {
            this.hyRegRelief = hyRegRelief;
        }

        public void setHyUxUrl(String hyUxUrl) {
            this.hyUxUrl = hyUxUrl;
        }

        public void setHydisclaimer(String hydisclaimer) {
            this.hydisclaimer = hydisclaimer;
        }

        public void setRegRelief(String regRelief) {
            this.regRelief = regRelief;
        }

        public void setUxUrl(String uxUrl) {
            this.uxUrl = uxUrl;
        }
    }
}
