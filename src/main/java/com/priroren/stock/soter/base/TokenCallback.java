package com.priroren.stock.soter.base;

/**
 * Token 回调接口。
 */
public interface TokenCallback {
    /**
     * Token 回调。
     *
     * @param token token 字符串
     */
    void onToken(String token);
}
