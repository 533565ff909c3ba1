/*
 * Holds the parsed device-check reply; the flag sits under data, so a reply without data leaves
 * getData() null, and callers must check it before reading the flag.
 */
package com.priroren.stock.fragment.trade.brokerlogin.bean;

/**
 * Reply of the device check before a broker login: data.isValidDevice tells whether this device
 * is already trusted.
 */
public class TjzDeviceVerifyBean {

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
        /**
         * Defaults to false, so a reply that leaves the flag out reads as a device that is not
         * valid.
         */
        private boolean isValidDevice;

        public boolean isIsValidDevice() {
            return isValidDevice;
        }

        public void setIsValidDevice(boolean isValidDevice) {
            this.isValidDevice = isValidDevice;
        }
    }
}
