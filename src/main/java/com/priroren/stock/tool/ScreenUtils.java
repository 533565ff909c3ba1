package com.priroren.stock.tool;

/**
 * The size conversions under the name some callers import; they stand in
 * {@link com.priroren.stock.tool.DensityUtils}.
 */
public class ScreenUtils extends com.priroren.stock.tool.DensityUtils {
}
