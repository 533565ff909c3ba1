/*
 * Turns JSON strings into FriendContactResponse or FriendMineResponse objects through one shared
 * static Gson instance, which Gson allows to be used from several threads. Both methods return
 * null when StockCommonUtils.isEmpty reports the input empty, and also for malformed JSON, whose
 * JsonSyntaxException is printed. Any other exception thrown by Gson propagates to the caller.
 */
package com.priroren.stock.data.resolver.impl;

import com.google.gson.JsonSyntaxException;
import com.priroren.stock.data.entity.FriendContactResponse;
import com.priroren.stock.data.entity.FriendMineResponse;
import com.priroren.stock.tool.StockCommonUtils;

public class FriendResolver {
    private static com.google.gson.Gson gson = new com.google.gson.Gson();

    public static FriendContactResponse parseFriendContact(String json) {
        if (StockCommonUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, FriendContactResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static FriendMineResponse parseFriendMine(String json) {
        if (StockCommonUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, FriendMineResponse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
