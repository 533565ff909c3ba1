package com.priroren.stock.event;

/**
 * The outcome of binding a mobile number to a WeChat sign-in.
 */
public class WxBindMobileEvent {
    private final boolean success;

    public WxBindMobileEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
