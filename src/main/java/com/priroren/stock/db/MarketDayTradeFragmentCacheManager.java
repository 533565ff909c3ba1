/*
 * Caches a string payload per request id and activity name in the greenDAO table for day-trade
 * fragment data. saveCache reuses the row returned by getCache, or creates one with both keys set,
 * then replaces its data and hands it to the base class save.
 */
package com.priroren.stock.db;

import android.content.Context;

import com.priroren.stock.db.base.BaseCacheManager;
import com.priroren.stock.greendao.entity.MarketDayTradeFragmentCache;
import com.priroren.stock.greendao.entity.MarketDayTradeFragmentCacheDao;

public class MarketDayTradeFragmentCacheManager extends BaseCacheManager<MarketDayTradeFragmentCache> {


    public MarketDayTradeFragmentCacheManager(Context context) {
        super(context);
    }

    public MarketDayTradeFragmentCache getCache(int requestId , String activityName) {
        return daoSession.getMarketDayTradeFragmentCacheDao().queryBuilder().where(MarketDayTradeFragmentCacheDao.Properties.RequestID.eq(requestId),MarketDayTradeFragmentCacheDao.Properties.ActivityName.eq(activityName)).unique();
    }

    public void saveCache(int requestId, String activityName, String data) {

        MarketDayTradeFragmentCache cache = getCache(requestId,activityName);
        if (cache == null) {
            cache = new MarketDayTradeFragmentCache();
            cache.setRequestID(requestId);
            cache.setActivityName(activityName);
        }

        // Example: saveCache(5, "A", "x") then saveCache(5, "A", "y") means the second call finds
        // the row made by the first and sets its data to "y" before saving it again.
        cache.setData(data);

        save(cache);

    }

}
