package com.priroren.stock.data.manager;

/**
 * The trade-direction colours ({@link TradeDirectionUtil}) under the name some lists call them by.
 */
public class StockColorUtil extends TradeDirectionUtil {

    public static int getTradeTypeColor(String direction) {
        return getDirectionColor(direction);
    }
}
