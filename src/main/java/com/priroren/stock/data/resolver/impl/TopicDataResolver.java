package com.priroren.stock.data.resolver.impl;

import com.google.gson.JsonObject;
import com.priroren.stock.data.entity.TopicData;

import java.util.List;

/**
 * The topic parser ({@link TopicJsonParser}) under the name some screens call it by.
 */
public class TopicDataResolver extends TopicJsonParser {

    public static List<TopicData> parseTopicList(JsonObject page) {
        return parseTopicPage(page);
    }
}
