package com.teldavan.library.rx.request;

import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters of requests.
 */
public class RequestParamsUtil {

    /** Buy-back records of a stock, older than lastDate (empty for the newest page). */
    public static Map<String, Object> getBuyBackParams(String stockCode, String lastDate) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", stockCode);
        params.put("lastdate", lastDate);
        return params;
    }
}
