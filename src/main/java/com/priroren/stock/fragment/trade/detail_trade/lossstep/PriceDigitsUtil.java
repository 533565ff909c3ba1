/*
 * Works out how many decimal places a step string such as "0.005" carries, so callers can format a
 * stepped price to the same precision.
 */
package com.priroren.stock.fragment.trade.detail_trade.lossstep;

import com.priroren.stock.tool.StringUtil;

/**
 * 价格位数计算工具类
 */
public class PriceDigitsUtil {
    /**
     * 计算价格的小数位数
     * @param priceText 价格字符串
     * @return 小数位数，默认2位
     */
    public static int countDecimalPlaces(String priceText) {
        int scalePrice = 2; // 默认2位小数
        try {
            if (!StringUtil.isEmpty(priceText) && priceText.contains(".")) {
                int scalePriceNo = priceText.lastIndexOf(".");
                if (scalePriceNo > -1) {
                    scalePriceNo += 1;
                    // Counts the characters after the last dot: "0.005" gives 3, while "12" and
                    // "5." keep the default of 2.
                    int scalePriceSub = priceText.substring(scalePriceNo).length();
                    if (scalePriceSub > 0) {
                        scalePrice = scalePriceSub;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scalePrice;
    }
}
