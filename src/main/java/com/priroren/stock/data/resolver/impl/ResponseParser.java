/*
 * Maps financing-account (Pz) response JSON onto three data classes, each method passing the raw
 * text and the target class to the inherited fromJson2 helper. Methods returning the same type are
 * interchangeable, so callers may use any of them for the same result.
 */
package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.TradePzAccInfoData;
import com.priroren.stock.data.entity.TradePzBasicData;
import com.priroren.stock.data.entity.TradePzOpenAccountData;

/**
 * The financing-account (Pz) responses, read with Gson ({@link CommonDataParser}); null for an
 * empty or unreadable response.
 */
public class ResponseParser extends CommonDataParser {

    /**
     * Same call as parseBasic and parseBasicData; all three hand back a TradePzBasicData.
     */
    public static TradePzBasicData parse(String json) {
        return fromJson2(json, TradePzBasicData.class);
    }

    public static TradePzBasicData parseBasic(String json) {
        return fromJson2(json, TradePzBasicData.class);
    }

    public static TradePzBasicData parseBasicData(String json) {
        return fromJson2(json, TradePzBasicData.class);
    }

    public static TradePzAccInfoData parseTradePzAccInfo(String json) {
        return fromJson2(json, TradePzAccInfoData.class);
    }

    /**
     * Identical to parseOpenAccount below.
     */
    public static TradePzOpenAccountData parseOpenAccountData(String json) {
        return fromJson2(json, TradePzOpenAccountData.class);
    }

    public static TradePzOpenAccountData parseOpenAccount(String json) {
        return fromJson2(json, TradePzOpenAccountData.class);
    }
}
