package com.priroren.stock.ui.component.lrecyclerview.interfaces;

/**
 * Called when the list is scrolled to its last item while loading more is enabled.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
