/*
 * Each of the five methods returns parseDetailFive's result for the same json. HK/US, foreign,
 * level-2 and plain five-level responses are therefore all read the same way, with no handling
 * specific to a market.
 */
package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.DetailFiveData;

/**
 * The five-level quote parser ({@link FiveDetailResolver}) under the names some screens call it by.
 */
public class DetailFiveResolver extends FiveDetailResolver {

    public static DetailFiveData parse(String json) {
        return parseDetailFive(json);
    }

    public static DetailFiveData parseHkUs(String json) {
        return parseDetailFive(json);
    }

    public static DetailFiveData parseForeignFive(String json) {
        return parseDetailFive(json);
    }

    public static DetailFiveData parseFive(String json) {
        return parseDetailFive(json);
    }

    public static DetailFiveData parseLevel2(String json) {
        return parseDetailFive(json);
    }
}
