package com.priroren.stock.futures.data.entity;

/**
 * Reply of the futures account-opening request: a result code (0 is success) and a message.
 */
public class FuturesOpenAccountTradeData {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
