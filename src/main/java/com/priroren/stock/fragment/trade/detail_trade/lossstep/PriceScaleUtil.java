/*
 * Returns the number of digits after the last dot of a price or step string, falling back to 2;
 * TradeStepAdjuster uses it to format stepped prices.
 */
package com.priroren.stock.fragment.trade.detail_trade.lossstep;

import com.priroren.stock.tool.StringUtil;

/**
 * 提供统一的价格小数位数计算工具
 */
public class PriceScaleUtil {
    /**
     * 计算价格小数点位数
     * @param priceText 输入的价格文本
     * @return 小数位数
     */
    public static int countDecimalPlaces(String priceText) {
        int scalePrice = 2; // 默认保留两位小数
        try {
            if (!StringUtil.isEmpty(priceText) && priceText.contains(".")) {
                int scalePriceNo = priceText.lastIndexOf(".");
                if (scalePriceNo > -1) {
                    scalePriceNo += 1;
                    // For "0.125" this is 3, and "1.2.34" counts only after the last dot, giving
                    // 2; a trailing dot gives 0 and keeps the default.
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
