package com.priroren.stock.data.manager;

/**
 * The screen router ({@link StockNavigator}) under the name the link handlers call it by.
 */
public class AppUrlRouter extends StockNavigator {
}
