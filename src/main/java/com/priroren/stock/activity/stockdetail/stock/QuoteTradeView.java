/*
 * View contract for trade screens, generic over the list item type T: it shows trade data, plain
 * or paged lists with an empty-state text, messages and a loading state, and reports its page
 * count.
 */
package com.priroren.stock.activity.stockdetail.stock;

import com.priroren.stock.data.entity.QuoteTradeData;

import java.util.List;

/**
 * Trade持有的View
 */
public interface QuoteTradeView<T> {

    void showTradeData(QuoteTradeData data, String fiveFineStatus);

    void showTradeList(List<T> items, String empty, String type);

    void showPagedList(List<T> items, String empty);

    int getPageCount();

    void showMessage(String emptyMessage);

    void showLoading2();
}
