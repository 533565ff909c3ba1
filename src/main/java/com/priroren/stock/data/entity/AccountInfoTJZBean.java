/*
 * Wraps a response made of an integer code, a message and a nested DataBean of account and contact
 * details, each reached through plain getters and setters. The details are read through getData(),
 * which returns null until data is set, so a caller has to check it before reading any DataBean
 * field.
 */
package com.priroren.stock.data.entity;

public class AccountInfoTJZBean {

    /**
     * A primitive int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs or a payload fills it; getData() never creates an empty DataBean.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be instantiated on its own without an enclosing AccountInfoTJZBean.
     */
    public static class DataBean {

        /**
         * An int while the account IDs below are Strings; a user id that was never set reads as 0.
         */
        private int userId;
        private String fundAccountId;
        private String fullFundAccountId;
        private String fundAccountType;
        private String phoneNo;
        private String zoneCode;
        private String email;
        /**
         * Each Ex field sits beside its base field (phoneNo, email, idNum) with no link between
         * them; setting one leaves the other unchanged.
         */
        private String phoneNoEx;
        private String emailEx;
        private String idNum;
        private String idNumEx;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getFundAccountId() {
            return fundAccountId;
        }

        public void setFundAccountId(String fundAccountId) {
            this.fundAccountId = fundAccountId;
        }

        public String getFullFundAccountId() {
            return fullFundAccountId;
        }

        public void setFullFundAccountId(String fullFundAccountId) {
            this.fullFundAccountId = fullFundAccountId;
        }

        public String getFundAccountType() {
            return fundAccountType;
        }

        public void setFundAccountType(String fundAccountType) {
            this.fundAccountType = fundAccountType;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getZoneCode() {
            return zoneCode;
        }

        public void setZoneCode(String zoneCode) {
            this.zoneCode = zoneCode;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhoneNoEx() {
            return phoneNoEx;
        }

        public void setPhoneNoEx(String phoneNoEx) {
            this.phoneNoEx = phoneNoEx;
        }

        public String getEmailEx() {
            return emailEx;
        }

        public void setEmailEx(String emailEx) {
            this.emailEx = emailEx;
        }

        public String getIdNum() {
            return idNum;
        }

        public void setIdNum(String idNum) {
            this.idNum = idNum;
        }

        public String getIdNumEx() {
            return idNumEx;
        }

        public void setIdNumEx(String idNumEx) {
            this.idNumEx = idNumEx;
        }
    }
}
