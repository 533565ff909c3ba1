/*
 * Displays a parsed subscription list or an error state.
 */
package com.priroren.stock.subscribe.contract;

import com.priroren.stock.mytab.mysubscribe.entity.ListSubscribeEntity;

public interface SubscribeView {
    void showSubscribeList(ListSubscribeEntity entity);

    void showError();
}
