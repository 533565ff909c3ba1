/*
 * Holds shared constants; defaultValue is a static String set to null.
 */
package com.priroren.stock;

/**
 * 常用项
 */
public final class AppConstants {

	public static final String defaultValue = null;
}
