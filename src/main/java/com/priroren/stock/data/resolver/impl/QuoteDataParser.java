package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.IEntityData;

/**
 * The quote and chart responses ({@link StockImageBuilder}) under the names the detail screens
 * call them by, and the last response handled.
 */
public class QuoteDataParser extends StockImageBuilder {

    /** The key, tag and text of the last response, cleared when a screen starts anew. */
    public static String lastKey = "";
    public static String lastData = "";
    public static String lastRequestTag = "";

    public static IEntityData parse(int requestType, String json, int timeType, String stockMarket) {
        return buildQuoteEntity(requestType, json, timeType, stockMarket);
    }

    public static IEntityData parseQuote(int requestType, String json, int timeType, String stockMarket) {
        return buildQuoteEntity(requestType, json, timeType, stockMarket);
    }

    public static IEntityData parseKline(int requestType, String json, String innerCode, int timeType, int fetchType) {
        return buildStockEntity(requestType, json, innerCode, timeType, fetchType);
    }

    public static IEntityData parseImage(int requestType, String json, String innerCode, int timeType, int klineType) {
        return buildStockEntity(requestType, json, innerCode, timeType, klineType);
    }
}
