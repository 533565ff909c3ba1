package com.priroren.stock.data.resolver.impl;

import com.priroren.stock.data.entity.CommonData;

/**
 * The result code of a response ("code"), read by {@link CommonDataParser}.
 */
public class ResponseCodeParser extends CommonDataParser {

    public static int parseResultCode(String json) {
        CommonData data = parseResponse(json);
        return data.getResultCode();
    }
}
