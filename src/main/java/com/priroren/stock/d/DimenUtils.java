package com.priroren.stock.d;

/**
 * The size conversions under the name some callers import; they stand in
 * {@link com.priroren.stock.tool.DensityUtils}.
 */
public class DimenUtils extends com.priroren.stock.tool.DensityUtils {
}
