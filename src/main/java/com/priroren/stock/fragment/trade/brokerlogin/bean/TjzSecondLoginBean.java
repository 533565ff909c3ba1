/*
 * Holds a second login reply of code, message, isOk flag and a DataBean of account fields, all
 * stored and returned unchanged. Its DataBean has the same fields as TjzLoginBean.DataBean except
 * for the two validity flags. It has no constructor, so forceChangePwd starts false and every
 * String starts null until set.
 */
package com.priroren.stock.fragment.trade.brokerlogin.bean;

public class TjzSecondLoginBean {

    private int code;
    /**
     * Null until setData runs, so check for null before reading tradeToken or the account ids.
     */
    private DataBean data;
    private String message;
    private boolean isOk;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isIsOk() {
        return isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    /**
     * A separate class from TjzLoginBean.DataBean with no shared supertype, so moving values
     * between the two needs a field-by-field copy. Nothing sets a default here, so forceChangePwd
     * reads false unless the reply sets it.
     */
    public static class DataBean {

        private boolean forceChangePwd;
        private String fundAccountType;
        private String fundAccountId;
        private String tradeToken;
        private String fullFundAccountId;

        public boolean isForceChangePwd() {
            return forceChangePwd;
        }

        public void setForceChangePwd(boolean forceChangePwd) {
            this.forceChangePwd = forceChangePwd;
        }

        public String getFundAccountType() {
            return fundAccountType;
        }

        public void setFundAccountType(String fundAccountType) {
            this.fundAccountType = fundAccountType;
        }

        public String getFundAccountId() {
            return fundAccountId;
        }

        public void setFundAccountId(String fundAccountId) {
            this.fundAccountId = fundAccountId;
        }

        public String getTradeToken() {
            return tradeToken;
        }

        public void setTradeToken(String tradeToken) {
            this.tradeToken = tradeToken;
        }

        public String getFullFundAccountId() {
            return fullFundAccountId;
        }

        public void setFullFundAccountId(String fullFundAccountId) {
            this.fullFundAccountId = fullFundAccountId;
        }
    }
}
