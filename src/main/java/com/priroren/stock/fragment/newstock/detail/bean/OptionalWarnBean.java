package com.priroren.stock.fragment.newstock.detail.bean;

/**
 * Reply of the optional-warning request of an IPO stock: a result code, a message and the payload
 * in data, which tells whether the stock has a price warning and is in the user's optional list.
 */
public class OptionalWarnBean {

    private int code;
    private String message;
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

    public static class DataBean {
        private int isWarning;
        private int isUserOptional;

        public int getIsWarning() {
            return isWarning;
        }

        public void setIsWarning(int isWarning) {
            this.isWarning = isWarning;
        }

        public int getIsUserOptional() {
            return isUserOptional;
        }

        public void setIsUserOptional(int isUserOptional) {
            this.isUserOptional = isUserOptional;
        }
    }
}
