/*
 * Wraps a trade token in a JSON object with error_no 0 and passes its text through
 * ResponseDecoder.encode, returning an empty string instead when the token is empty.
 */
package com.priroren.stock.soter.base;

import com.priroren.stock.codec.ResponseDecoder;
import com.priroren.stock.tool.StockCommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组装 TradeToken 返回的 JSON 结构。
 */
public class TokenJsonBuilder {
    /**
     * 将 token 作为 JSON 包装并执行编码。
     */
    public static String encodeToken(String tradeToken) {
        // An empty token returns before any JSON is built or encoded, so callers get "" rather
        // than an encoded object.
        if (StockCommonUtils.isEmpty(tradeToken)) {
            return "";
        }
        JSONObject json = new JSONObject();
        try {
            json.put("error_no", 0);
            json.put("tradeToken", tradeToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ResponseDecoder.encode(json.toString());
    }
}
