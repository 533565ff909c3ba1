package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.FundBaseResponse;
import com.priroren.stock.data.entity.SearchResponse;

/**
 * The fund and search response parser ({@link FundResponseParser}) under the names some screens
 * call it by.
 */
public class RegisterIdResolver extends FundResponseParser {

    public static FundBaseResponse parse(String json) {
        return parseFundBase(json);
    }

    public static SearchResponse b(String json) {
        return parseSearch(json);
    }
}
