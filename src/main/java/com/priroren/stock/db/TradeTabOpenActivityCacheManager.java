/*
 * Caches a string payload per request id and activity name for the trade-open tab. saveCache reads
 * the current row through getCache and writes the new data into it, or into a fresh row.
 */
package com.priroren.stock.db;

import android.content.Context;

import com.priroren.stock.db.base.BaseCacheManager;
import com.priroren.stock.greendao.entity.TradeTabOpenActivityCache;
import com.priroren.stock.greendao.entity.TradeTabOpenActivityCacheDao;

public class TradeTabOpenActivityCacheManager extends BaseCacheManager<TradeTabOpenActivityCache> {


    public TradeTabOpenActivityCacheManager(Context context) {
        super(context);
    }


    /**
     * Both keys must match, so a lookup with a different activity name for the same request id
     * returns null and leads saveCache to add a separate row.
     */
    public TradeTabOpenActivityCache getCache(int requestId , String activityName) {
        return daoSession.getTradeTabOpenActivityCacheDao().queryBuilder().where(TradeTabOpenActivityCacheDao.Properties.RequestID.eq(requestId),TradeTabOpenActivityCacheDao.Properties.ActivityName.eq(activityName)).unique();
    }

    public void saveCache(int requestId, String activityName, String data) {

        TradeTabOpenActivityCache cache = getCache(requestId,activityName);
        if (cache == null) {
            cache = new TradeTabOpenActivityCache();
            cache.setRequestID(requestId);
            cache.setActivityName(activityName);
        }

        cache.setData(data);

        save(cache);

    }
}
