package com.priroren.stock.tool;

/**
 * The common stock helpers under the name many callers import; they all stand in {@link StringUtil}.
 */
public class StockCommonUtils extends StringUtil {
}
