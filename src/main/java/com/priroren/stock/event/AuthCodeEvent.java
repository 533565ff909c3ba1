package com.priroren.stock.event;

/**
 * The authorization code a third-party sign-in returned.
 */
public class AuthCodeEvent {
    private final String code;

    public AuthCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
