package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.HotSearchResponse;

/**
 * The hot-search parser ({@link HotSearchResolver}) under the name the search screen calls it by.
 */
public class HotSearchParser extends HotSearchResolver {

    public static HotSearchResponse a(String json) {
        return parseHotSearch(json);
    }
}
