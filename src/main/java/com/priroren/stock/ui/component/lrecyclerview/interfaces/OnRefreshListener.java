package com.priroren.stock.ui.component.lrecyclerview.interfaces;

/**
 * Called when the list is pulled down far enough to refresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
