/*
 * Deserializes a HotSearchResponse from JSON with a shared static Gson. Empty input yields null,
 * and because every Exception is caught and printed, any parse failure also yields null instead of
 * throwing.
 */
package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.HotSearchResponse;
import com.priroren.stock.tool.StockCommonUtils;

public class HotSearchResolver {
    private static com.google.gson.Gson gson = new com.google.gson.Gson();

    public static HotSearchResponse parseHotSearch(String json) {
        if (StockCommonUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, HotSearchResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
