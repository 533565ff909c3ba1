/*
 * Notified only after a follow or unfollow request is confirmed as successful.
 */
package com.priroren.stock.ui.component.live.follow.listener;

public interface SubscribeCallback {
    void onSubscribed();

    void onUnsubscribed();
}
