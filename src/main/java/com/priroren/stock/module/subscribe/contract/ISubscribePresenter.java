package com.priroren.stock.module.subscribe.contract;

import com.priroren.stock.subscribe.contract.SubscribeCallback;

/**
 * The subscription list's presenter, under the name its screen imports; it stands in
 * {@link SubscribeCallback}.
 */
public interface ISubscribePresenter extends SubscribeCallback {
}
