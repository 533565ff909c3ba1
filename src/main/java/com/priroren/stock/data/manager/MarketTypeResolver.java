package com.priroren.stock.data.manager;

/**
 * The market helpers ({@link StockMarketUtil}) under the name some screens call them by.
 */
public class MarketTypeResolver extends StockMarketUtil {
}
