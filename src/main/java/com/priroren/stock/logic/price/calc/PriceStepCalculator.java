package com.priroren.stock.logic.price.calc;

/**
 * The price step and stop order helpers under the name some callers import; they stand in
 * {@link com.priroren.stock.calc.StopProfitLossHelper}.
 */
public class PriceStepCalculator extends com.priroren.stock.calc.StopProfitLossHelper {
}
