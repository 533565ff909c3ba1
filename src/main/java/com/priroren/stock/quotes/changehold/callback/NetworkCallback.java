/*
 * Result callbacks for a request: a string payload on success, or an int code with a throwable or
 * a message.
 */
package com.priroren.stock.quotes.changehold.callback;

public interface NetworkCallback {
    /**
     * 请求成功
     */
    void onSuccess(String data);

    /**
     * 请求错误
     */
    void onError(int error, Throwable th);

    /**
     * 请求失败
     */
    void onFailure(int error, String msg);

}
