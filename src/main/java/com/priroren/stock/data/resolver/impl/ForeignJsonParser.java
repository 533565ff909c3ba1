package com.priroren.stock.data.resolver.impl;

/**
 * The trade response parser ({@link TradeResponseParser}) under the name the foreign-trade screens
 * call it by.
 */
public class ForeignJsonParser extends TradeResponseParser {
}
