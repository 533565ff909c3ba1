package com.priroren.stock.ui.component.live.follow.subscribe.listener;

/**
 * The follow result callback of the follow dialog, under the name some screens use.
 */
public interface SubscribeCallback extends com.priroren.stock.ui.component.live.follow.listener.SubscribeCallback {
}
