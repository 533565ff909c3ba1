package com.priroren.stock.quotes.changehold.callback;

/**
 * Carries a single text value back to the caller.
 */
public interface StringCallback {
    /**
     * 通用字符串回调
     * @param value 回调的字符串
     */
    void onMessage(String value);
}
