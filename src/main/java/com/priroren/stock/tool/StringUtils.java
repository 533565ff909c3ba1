package com.priroren.stock.tool;

/**
 * The common helpers under the name some callers import; they all stand in {@link StringUtil}.
 */
public class StringUtils extends StringUtil {
}
