/*
 * Callback set for trade stock rows: taps on detail, sell, modify and cancel each receive the
 * TradeStock shown in the row.
 */
package com.priroren.stock.ui.adapter;

import com.priroren.stock.data.entity.TradeStock;

/**
 * 交易股票条目的点击事件
 */
public interface TradeStockListener {
        void onDetailClick(TradeStock dlpContentItem);
        void onSellClick(TradeStock dlpContentItem);
        void onModifyClick(TradeStock dlpContentItem);
        void onCancelClick(TradeStock dlpContentItem);
    }
