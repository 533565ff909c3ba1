/*
 * Reports a subscription request's raw result or error, and triggers loads by source.
 */
package com.priroren.stock.subscribe.contract;

public interface SubscribeCallback {
    void onError(Throwable o);
    void onSuccess(String s);
    void loadSubscribe(String source);
}
