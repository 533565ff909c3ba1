/*
 * Forwards trade response text to the inherited TradeResponseParser methods under extra names and
 * adds no parsing of its own; each pair of methods with the same return type gives identical
 * results.
 */
package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.ForeignAccountAllData;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.TradeForeignBasicData;

/**
 * The trade response parser ({@link TradeResponseParser}) under the names some screens call it by.
 */
public class TradeDataParser extends TradeResponseParser {

    /**
     * Same delegate as parseBasicData, so either name may be used.
     */
    public static TradeForeignBasicData parse(String result) {
        return parseTradeBasic(result);
    }

    public static TradeForeignBasicData parseBasicData(String result) {
        return parseTradeBasic(result);
    }

    public static ForeignBuyPageData parseBuyPageData(String result) {
        return parseForeignBuyPage(result);
    }

    /**
     * Identical to parseForeignAccount; both forward to parseAccountAll.
     */
    public static ForeignAccountAllData parseAccountData(String result) {
        return parseAccountAll(result);
    }

    public static ForeignAccountAllData parseForeignAccount(String result) {
        return parseAccountAll(result);
    }
}
