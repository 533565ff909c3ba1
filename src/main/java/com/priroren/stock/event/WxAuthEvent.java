package com.priroren.stock.event;

/**
 * The outcome of a WeChat authorization, with its code when it succeeded.
 */
public class WxAuthEvent {
    private final boolean success;
    private final String code;

    public WxAuthEvent(boolean success, String code) {
        this.success = success;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }
}
