package com.priroren.stock.data.manager;

/**
 * The market helpers ({@link StockMarketUtil}) under the name some screens call them by.
 */
public final class MarketStockTypeCoreKt extends StockMarketUtil {
}
