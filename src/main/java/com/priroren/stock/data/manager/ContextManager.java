package com.priroren.stock.data.manager;

/**
 * The current screen ({@link StockNavigator#context}) under the name some views read it by.
 */
public class ContextManager extends StockNavigator {
}
