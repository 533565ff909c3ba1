package com.priroren.stock.ui.component.live.follow.subscribe.listener;

/**
 * Told when following a teacher or team has succeeded.
 */
public interface SubscribeCallback {
    void onSubscribed();
}
