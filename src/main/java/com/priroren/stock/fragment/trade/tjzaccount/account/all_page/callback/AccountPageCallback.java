/*
 * Callbacks for a page that refreshes, loads more, or shows empty.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.all_page.callback;

public interface AccountPageCallback {
    void onRefresh();

    void onLoadMore();

    void onEmpty();
}
