/*
 * Extends FundBaseResponse with one nested MessageInfo object that holds five strings. Every value
 * is stored and returned through plain getter and setter pairs, and no method checks or changes a
 * value.
 */
package com.priroren.stock.data.entity;

public class LoginNewResponse extends FundBaseResponse {
    private MessageInfo messageInfo;

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    /**
     * MessageInfo is a non-static inner class, so plain Java code can only construct an instance
     * through an enclosing LoginNewResponse instance. Each MessageInfo stays tied to that outer
     * object.
     */
    public class MessageInfo {
        private String customMobile;

        private String hyUxUrl;

        private String hydisclaimer;

        private String regRelief;

        private String uxUrl;

        public String getCustomMobile() {
            return customMobile;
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

        public void setCustomMobile(String customMobile) {
            this.customMobile = customMobile;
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
