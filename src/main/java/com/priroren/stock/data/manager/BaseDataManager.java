package com.priroren.stock.data.manager;

/**
 * Base of the static data managers that keep app-wide state (such as {@link OptionalStockManager}).
 */
public abstract class BaseDataManager {
}
