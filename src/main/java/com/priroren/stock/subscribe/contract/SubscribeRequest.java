/*
 * Starts a subscription list request for the given source string.
 */
package com.priroren.stock.subscribe.contract;

public interface SubscribeRequest {
    void request(String s);
}
