package com.priroren.stock.optional.tab.contract;

import com.priroren.stock.optional.contract2.OptionalGroupView;

/**
 * The watchlist tab page: an {@link OptionalGroupView} whose completion callback is named
 * onComplete2.
 */
public interface OptionalView extends OptionalGroupView {

    void onComplete2();

    @Override
    default void onComplete() {
        onComplete2();
    }
}
