package com.priroren.stock.tool;

/**
 * Guards against repeated clicks; it stands in {@link TradeNavigator#checkClickDebounce()}.
 */
public class ClickUtil {

    public static boolean isIntervalElapsed() {
        return TradeNavigator.checkClickDebounce();
    }
}
