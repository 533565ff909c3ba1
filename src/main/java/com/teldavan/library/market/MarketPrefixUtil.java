package com.teldavan.library.market;

/**
 * Exchange prefixes of market codes, as used in stock keys such as "SH600000".
 */
public class MarketPrefixUtil {

    /** The exchange prefix of a market code, or "" for an unknown market. */
    public static String getMarketPrefix(String market) {
        if ("1".equals(market)) {
            return "SH";
        }
        if ("2".equals(market)) {
            return "SZ";
        }
        if ("5".equals(market) || "6".equals(market) || "17".equals(market) || "18".equals(market) || "21".equals(market)) {
            return "HK";
        }
        if ("7".equals(market) || "8".equals(market)) {
            return "US";
        }
        return "";
    }
}
