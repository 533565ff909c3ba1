package com.priroren.stock.tool;

/**
 * The common helpers under the name some callers import; they stand in {@link StringUtil}.
 */
public class CommonUtils extends StringUtil {
}
