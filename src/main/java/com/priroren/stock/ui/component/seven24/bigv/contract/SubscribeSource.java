/*
 * Sends a subscribe change for an id; implemented by RemoteSubscribeSource.
 */
package com.priroren.stock.ui.component.seven24.bigv.contract;

public interface SubscribeSource {

    void subscribe(long id, boolean isSubscribe);

}
