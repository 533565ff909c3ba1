/*
 * Maps a direction code to an ARGB color or a label: "1" means buy and anything else, null
 * included, means sell. getTrendColor checks "B" instead, ignoring case.
 */
package com.priroren.stock.data.manager;

public class TradeDirectionUtil {

    public static int getDirectionColor(String drt) {
        if ("1".equals(drt)) {
            return 0xFFF47474;
        }
        return 0xFF5C8BF7;
    }

    public static int getTrendColor(String drt) {
        if ("B".equalsIgnoreCase(drt)) {
            return 0xFFF23030;
        }
        return 0xFF1BC07D;
    }

    public static String getDirectionText(String drt) {
        if ("1".equals(drt)) {
            return "买入";
        }
        return "卖出";
    }
}
