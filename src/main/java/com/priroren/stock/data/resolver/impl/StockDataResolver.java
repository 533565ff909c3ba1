package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.tool.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The stock-list parsers ({@link StockListParser}) under the names the market screens call them
 * by, and the lists that come keyed by name.
 */
public class StockDataResolver extends StockListParser {

    /** The new-stock calendar line shown above the list, and the request whose refresh ends. */
    public static String newStockCalendarText = "";
    public static String refreshFlag = "0";

    public static List<StockDataContext> resolve(int requestId, String json) {
        return parseStockList(requestId, json);
    }

    public static List<StockDataContext> parse(int requestId, String json) {
        return parseStockList(requestId, json);
    }

    /** Every stock array of the response's "data" object (or of the response), by its key. */
    public static Map<String, List<StockDataContext>> parseHsData(String json) {
        Map<String, List<StockDataContext>> map = new HashMap<>();
        if (StringUtil.isEmpty(json)) {
            return map;
        }
        try {
            JSONObject root = new JSONObject(json);
            JSONObject data = root.optJSONObject("data");
            if (data == null) {
                data = root;
            }
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray array = data.optJSONArray(key);
                if (array != null) {
                    map.put(key, parseStockArray(array));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /** The rising and falling lists ("upData", "downData", ...) of a market's ranking. */
    public static Map<String, List<StockDataContext>> parseRankLists(String json, String stockMarket) {
        return parseHsData(json);
    }
}
