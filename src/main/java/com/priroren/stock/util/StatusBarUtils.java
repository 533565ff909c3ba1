package com.priroren.stock.util;

/**
 * The status bar helpers under the name some callers import; they stand in {@link StatusBarUtil}.
 */
public class StatusBarUtils extends StatusBarUtil {
}
