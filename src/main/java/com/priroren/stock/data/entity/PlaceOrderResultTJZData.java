package com.priroren.stock.data.entity;

/**
 * PlaceOrderResultTJZData as the server sends it; the fields are named as in its JSON.
 */
public class PlaceOrderResultTJZData {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private String status;

        public String getStatus() {
            return status;
        }
        private String information;

        public String getInformation() {
            return information;
        }
    }
}
