package com.priroren.stock.quotes.model;

/**
 * Callback fired when the user picks a sort column.
 */
public interface OnSortByListener {

    /**
     *
     * @param orderType 指标类型
     * @param isAsc true 正序 false 逆序
     */
    void onSortBy(int orderType, boolean isAsc);
}
