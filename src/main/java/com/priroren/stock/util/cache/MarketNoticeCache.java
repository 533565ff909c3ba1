package com.priroren.stock.util.cache;

import com.priroren.stock.util.settings.TjzCache;

/**
 * The market's "not open for day trading" notice, as the day trade screens cached it
 * ({@link TjzCache#saveDayTradeInfo}).
 */
public class MarketNoticeCache {

    public static String getNotice(String marketType) {
        return TjzCache.getDayTradeInfo(marketType);
    }
}
