/*
 * Holds a login reply made of an integer code, a message, an isOk flag and a DataBean of account
 * details: a force-change-password flag, two validity flags, the account type and ids, and a trade
 * token. Accessors store and return values unchanged with no checks. The reply flag is reached
 * through isIsOk and setIsOk rather than isOk, and the nested flags through isValid, setValid,
 * isValidDevice and setValidDevice, so code that calls them by name must use these forms.
 */
package com.priroren.stock.fragment.trade.brokerlogin.bean;

public class TjzLoginBean {

    /**
     * Null until setData is called, so read its fields only after a null check.
     */
    private DataBean data;
    private String message;
    private boolean isOk;
    private int code;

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
     * Differs from TjzSecondLoginBean.DataBean by the two validity flags and the constructor; the
     * two classes share no type.
     */
    public static class DataBean {

        private boolean forceChangePwd;
        private boolean isValid;
        private String fundAccountType;
        private String fundAccountId;
        private String tradeToken;
        private String fullFundAccountId;

        /**
         * isValid starts true while every other boolean here starts false, so a DataBean whose
         * validity is never set reads as valid.
         */
        public DataBean() {
            isValid = true;
        }

        /**
         * Declared after the constructor but, having no initializer, it is already false before
         * the constructor body runs, so a new DataBean reports an invalid device until
         * setValidDevice(true) is called.
         */
        private boolean isValidDevice;

        public boolean isValidDevice() {
            return isValidDevice;
        }

        public void setValidDevice(boolean isValidDevice) {
            this.isValidDevice = isValidDevice;
        }

        public boolean isForceChangePwd() {
            return forceChangePwd;
        }

        public void setForceChangePwd(boolean forceChangePwd) {
            this.forceChangePwd = forceChangePwd;
        }

        public boolean isValid() {
            return isValid;
        }

        /**
         * The parameter is named valid, so this plain assignment writes the isValid field without
         * needing this.
         */
        public void setValid(boolean valid) {
            isValid = valid;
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
