package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.NewsData;

import java.util.List;

/**
 * The news parser ({@link NewsParser}) under the name some lists call it by.
 */
public class NewsListParser extends NewsParser {

    public static List<NewsData> parse(String json) {
        return parseNewsList(json);
    }
}
