package com.priroren.stock.calc.trade.util;

/**
 * The price step and stop order helpers under the name some callers import; they stand in
 * {@link com.priroren.stock.calc.StopProfitLossHelper}.
 */
public class PriceStepCalculator extends com.priroren.stock.calc.StopProfitLossHelper {
}
