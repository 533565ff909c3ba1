package com.priroren.stock.data.manager;

/**
 * The trade helpers and trade state ({@link ForeignTradeManager}) under the name some screens call them by.
 */
public class TradeJumpManager extends ForeignTradeManager {
}
