/*
 * Starts a subscribe change for an id and receives its success response or its failure, each with
 * the requested isSubscribe flag.
 */
package com.priroren.stock.ui.component.seven24.bigv.contract;

public interface SubscribeCallback {

    void subscribe(long id, boolean isSubscribe);

    void onSubscribeSuccess(String response, boolean isSubscribe);

    void onSubscribeError(boolean isSubscribe);

}
