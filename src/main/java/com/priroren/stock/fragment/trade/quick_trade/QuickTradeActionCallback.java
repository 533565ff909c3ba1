package com.priroren.stock.fragment.trade.quick_trade;

/**
 * A quick-trade page that TradeHKUSFragment can tell to act on the current order (the trade
 * button of the host).
 */
public interface QuickTradeActionCallback {

    void onTradeAction();
}
